/*
 * Holds the views of one item_movie cell for UserInfoHeaderAdapter, together with the position it
 * was last bound to. The views are looked up once, in the constructor, and each holder gets one
 * UserInfoMovieClickListener. That listener reads position at click time, so a reused holder opens
 * the item it currently shows.
 */
package com.obvanix.trailer.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvanix.trailer.R;
import com.obvanix.trailer.utils.DynamicHeightImageView;

public class UserInfoMovieViewHolder extends RecyclerView.ViewHolder{
    final UserInfoActivity activity;
    /**
     * Hides RecyclerView.ViewHolder's itemView field; both are set to the same parentView.
     */
    View itemView;
    DynamicHeightImageView posterView;
    TextView titleView;
    View dividerView;
    RatingBar ratingBar;
    TextView ratingText;
    RelativeLayout contentLayout;
    RelativeLayout movieLayout;
    TextView postContentView;
    /**
     * Set by UserInfoHeaderAdapter.bindItemView; it is an index into activity.displayList.
     */
    int position;

    public UserInfoMovieViewHolder(UserInfoActivity activity,View parentView) {
        super(parentView);
        this.activity = activity;
        posterView = (DynamicHeightImageView) parentView.findViewById(R.id.image_poster);
        titleView = (TextView) parentView.findViewById(R.id.movie_title);
        dividerView = parentView.findViewById(R.id.movie_bottom_divider);
        ratingBar = (RatingBar) parentView.findViewById(R.id.movie_rating_bar);
        ratingText = (TextView) parentView.findViewById(R.id.movie_rating_text);
        contentLayout = (RelativeLayout) parentView.findViewById(R.id.content_layout);
        movieLayout = (RelativeLayout) parentView.findViewById(R.id.movie_layout);
        postContentView = (TextView) parentView.findViewById(R.id.movie_content);
        itemView = parentView;
        this.itemView.setOnClickListener(new UserInfoMovieClickListener(this,activity));

    }

}
