/*
 * Binds each actor search result to a list_item_castinfo row on the search screen, showing the
 * actor's name and loading the avatar only from a network URI. CommonAdapter calls convert for
 * each row, which casts the item and hands it to bindActorView.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obvanix.trailer.R;
import com.obvanix.trailer.service.ActorInfo;
import com.obvanix.trailer.utils.CommonAdapter;
import com.obvanix.trailer.utils.ViewHolder;

import java.util.List;

class CastInfoSearchAdapter extends CommonAdapter {
    final CastInfoSearchResultCallback resultCallback;

    CastInfoSearchAdapter(CastInfoSearchResultCallback resultCallback,Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.resultCallback = resultCallback;
    }

    @Override
    public void convert(ViewHolder holder, Object data, int position) {
        // Every element of the data list must be an ActorInfo, or this cast fails when the row is
        // drawn.
        bindActorView(holder ,(ActorInfo) data, position);
    }
    public void bindActorView(final ViewHolder holder,ActorInfo actorInfo, final int position){
        TextView actorNameView = holder.getView(R.id.castinfo_name);
        SimpleDraweeView actorAvatarView = holder.getView(R.id.castinfo_avatar);
        actorNameView.setText(actorInfo.getActorName());
        // The avatar URL is parsed first so its scheme can be checked before anything is loaded.
        Uri uri = Uri.parse(actorInfo.getActorAvatarUrl());
        // A non-network avatar URI clears the picture.
        if(UriUtil.isNetworkUri(uri)){
            actorAvatarView.setImageURI(uri);
        } else actorAvatarView.setImageURI((Uri) null);
    }

}
