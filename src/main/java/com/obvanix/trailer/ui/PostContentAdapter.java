/*
 * Fills each cell of OneCastInfoActivity's post list from a PostContentInfo: the movie title and
 * poster. A click on the poster opens that post through PostClickListener. CommonAdapter calls
 * convert for each item, which casts it and hands it to bindPostItem.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obvanix.trailer.R;
import com.obvanix.trailer.service.MovieInfo;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.utils.CommonAdapter;
import com.obvanix.trailer.utils.ViewHolder;

import java.util.List;

@SuppressWarnings("rawtypes")
class PostContentAdapter extends CommonAdapter {

    final OneCastInfoActivity activity;

    PostContentAdapter(OneCastInfoActivity activity, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position) {
        // Every item must be a PostContentInfo, or this cast throws.
        bindPostItem(helper, (PostContentInfo) item, position);
    }

    public void bindPostItem(ViewHolder helper, final PostContentInfo data, int position) {
        MovieInfo movieInfo = data.getMovieInfo();
        TextView titleView = helper.getView(R.id.movie_name);
        // A post without movie info binds nothing, so the cell keeps whatever its recycled views
        // already showed.
        if (movieInfo != null) {
            String imageUrl = movieInfo.getMoviePosterUrl();

            SimpleDraweeView movieImageView = helper.getView(R.id.movie_image);
            // Every cell opens its own post. URLs of 5 characters or fewer are skipped; only a
            // network URI loads, and any other cell shows no image.
            movieImageView.setOnClickListener(new PostClickListener(this, data));
            Uri uri = null;
            if (imageUrl != null && imageUrl.length() > 5) {
                uri = Uri.parse(imageUrl);
            }
            movieImageView.setImageURI(UriUtil.isNetworkUri(uri) ? uri : null);
            titleView.setText(movieInfo.getMovieTitle());
        }
    }

}
