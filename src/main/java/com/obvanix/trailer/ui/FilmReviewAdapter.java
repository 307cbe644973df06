/*
 * Binds ReplyInfo entries to film review rows through CommonAdapter. Each row shows the parent
 * post's movie poster, title, rating, description and like count, plus the reply author's avatar,
 * name and creation date. convert casts each item and passes it to bindItem. bindItem also
 * attaches two listeners: one opens the parent post, the other expands the description in place.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateFormat;
import android.widget.RatingBar;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvanix.trailer.R;
import com.obvanix.trailer.TrailerApp;
import com.obvanix.trailer.service.ReplyInfo;
import com.obvanix.trailer.utils.CommonAdapter;
import com.obvanix.trailer.utils.DynamicHeightImageView;
import com.obvanix.trailer.utils.ViewHolder;

import java.util.List;

class FilmReviewAdapter extends CommonAdapter {

    final FilmReviewFragment fragment;

    public FilmReviewAdapter(FilmReviewFragment fragment, Context mContext, List mDatas, int mItemLayoutId) {
        super(mContext, mDatas, mItemLayoutId);
        this.fragment = fragment;
    }

    public void bindItem(ViewHolder holder, ReplyInfo reply, int position)
    {
        // Any non-null poster URL is parsed and handed to the DynamicHeightImageView without a
        // scheme check; a null URL leaves the view as it was.
        if (reply.getParentPostInfo().getMovieInfo().getMoviePosterUrl() != null) {
            Uri imageUri = Uri.parse(reply.getParentPostInfo().getMovieInfo().getMoviePosterUrl());
            ((DynamicHeightImageView) holder.getView(R.id.imageviewFilmreviewMoviePoster)).setImageURI(imageUri);
        }

        holder.setText(R.id.textviewFilmnewsTitle,reply.getParentPostInfo().getMovieInfo().getMovieTitle());
        RatingBar rating = holder.getView(R.id.ratingbarFilmreviewMovieRating);
        // the rating is out of ten, the bar shows five stars
        rating.setRating(reply.getParentPostInfo().getMovieInfo().getMovieRating() / 2.0F);
        // The text shows the raw ten-point value while the bar shows half of it; for example, 8.4
        // appears as the text 8.4 and as 4.2 stars.
        holder.setText(R.id.textviewFilmreviewMovieRating, String.valueOf(reply.getParentPostInfo().getMovieInfo().getMovieRating()));
        holder.setText(R.id.textviewFilmreviewMovieDesc, reply.getParentPostInfo().getMovieInfo().getMovieDesc());

        if (reply.getUserAvatarUrl() != null) {
            Uri imageUri = Uri.parse(reply.getUserAvatarUrl());
            ((SimpleDraweeView) holder.getView(R.id.imageViewFilmreviewAvatar)).setImageURI(imageUri);

        } else {
            Uri imageUri = Uri.parse("res://" + TrailerApp.getInstance().getPackageName()
                    + "/" + R.drawable.login_user_active);
            ((SimpleDraweeView) holder.getView(R.id.imageViewFilmreviewAvatar)).setImageURI(imageUri);
        }

        holder.setText(R.id.textviewFilmreviewName,reply.getUserDisplayName());
        // The creation time is rendered as a four-digit year, a two-digit month and a two-digit
        // day, separated by slashes.
        CharSequence dateFormat = DateFormat.format("yyyy/MM/dd", reply.getPostCreateTime());
        holder.setText(R.id.textviewFilmreviewTime, (String)dateFormat);
        // The like count is the parent post's dig number, not a count for the reply.
        holder.setText(R.id.textviewFilmreviewLikeCount, String.valueOf(reply.getParentPostInfo().getDigNum()));

        // Both listeners are rebuilt on each bind, so they point at the reply and holder now shown
        // in this row.
        holder.getView(R.id.frameFilmreview).setOnClickListener(new FilmReviewPostClickListener(this, reply));
        holder.getView(R.id.layout_filmreview_expand).setOnClickListener(new FilmReviewExpandClickListener(this, holder));
    }


    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        ReplyInfo reply = (ReplyInfo)o;
        // The list must hold only ReplyInfo, or this cast throws ClassCastException.
        bindItem(holder, reply, position);
    }
}
