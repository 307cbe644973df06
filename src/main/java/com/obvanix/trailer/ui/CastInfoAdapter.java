/*
 * Binds ActorInfo items into cells for CastInfoActivity through the shared CommonAdapter, which
 * passes each item and its ViewHolder to convert. Each cell shows the actor's name. It shows the
 * avatar only for a network URL; otherwise it falls back to the general_cover drawable.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.TextView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obvanix.trailer.R;
import com.obvanix.trailer.service.ActorInfo;
import com.obvanix.trailer.utils.CommonAdapter;
import com.obvanix.trailer.utils.ViewHolder;

import java.util.List;

class CastInfoAdapter extends CommonAdapter {

    final CastInfoActivity activity;

    CastInfoAdapter(CastInfoActivity activity, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position) {
        // Items must be ActorInfo; any other type in the data list throws ClassCastException here.
        bindCastItem(helper, (ActorInfo) item, position);
    }

    public void bindCastItem(ViewHolder helper, ActorInfo data, int position) {
        SimpleDraweeView movieImageView = helper.getView(R.id.movie_image);
        TextView titleView = helper.getView(R.id.movie_name);
        titleView.setText(data.getActorName());
        if (data.getActorAvatarUrl() != null) {

            String imageUrl = data.getActorAvatarUrl();
            Uri uri = Uri.parse(imageUrl);
            // Logs every parsed avatar URI at error level on each bind.
            Log.e("CastInfoActivity", uri.toString());
            // A null URL or a non-network URI clears the image and shows general_cover as the
            // background.
            if (UriUtil.isNetworkUri(uri)) {
                movieImageView.setImageURI(Uri.parse(imageUrl));
            } else {
                movieImageView.setImageURI((Uri) null);
                movieImageView.setBackgroundResource(R.drawable.general_cover);
            }

        } else {
            movieImageView.setImageURI((Uri) null);
            movieImageView.setBackgroundResource(R.drawable.general_cover);
        }
    }

}
