/*
 * Feeds the user page's pull-to-zoom RecyclerView from UserInfoActivity.displayList. getCount
 * reads the list size, and each item is an item_movie layout held by a UserInfoMovieViewHolder.
 * Binding shows either a movie card (poster, halved rating, title) or, for an entry with post id
 * -1, a plain text message. The tab callbacks fill displayList and call notifyDataSetChanged after
 * changing it.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ecloud.pulltozoomview.RecyclerViewHeaderAdapter;
import com.facebook.common.util.UriUtil;
import com.obvanix.trailer.R;
import com.obvanix.trailer.service.PostContentInfo;

public class UserInfoHeaderAdapter extends RecyclerViewHeaderAdapter {
    final UserInfoActivity activity;
    @Override
    public void onBindView(RecyclerView.ViewHolder holder, int position) {
        bindItemView((UserInfoMovieViewHolder)holder,position);
    }

    @Override
    public int getViewType(int position) {
        // A single content type means every item shares the same holder and layout.
        return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentView(ViewGroup contentView, int viewType) {
        return createItemView(contentView, viewType);
    }

    public UserInfoHeaderAdapter(UserInfoActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }
    @Override
    public int getCount() {
        return activity.displayList.size();
    }

    public UserInfoMovieViewHolder createItemView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_movie, parent, false);
        UserInfoMovieViewHolder vh = new UserInfoMovieViewHolder(activity,view);
        return vh;
    }

    public void bindItemView(UserInfoMovieViewHolder holder, int position) {
        Log.d("UserInfoActivity","onBindView position "+position);
        PostContentInfo postContent = activity.displayList.get(position);
        // Post id -1 marks the empty-tab placeholder that the tab callbacks add.
        if(postContent.getPostId() != -1) {
            if(postContent.getMovieInfo() != null) {
                // Only network URIs are loaded into the poster; other URIs clear it.
                holder.posterView.setImageURI((Uri) null);
                if(postContent.getMovieInfo().getMoviePosterUrl() != null) {
                    Uri uri = Uri.parse(postContent.getMovieInfo().getMoviePosterUrl());
                    if (UriUtil.isNetworkUri(uri))
                        holder.posterView.setImageURI(uri);
                }
                // The bar gets half the rating (8 gives 4) while the text shows the rating itself.
                holder.ratingBar.setRating(postContent.getMovieInfo().getMovieRating()/2.0f);
                holder.ratingText.setText(String.valueOf(postContent.getMovieInfo().getMovieRating()));
                holder.titleView.setText(postContent.getMovieInfo().getMovieTitle());
            }
            // The bound position is stored so the holder's click listener can find this item in
            // displayList.
            holder.position = position;
            holder.contentLayout.setVisibility(View.GONE);
            holder.movieLayout.setVisibility(View.VISIBLE);
            // Both layouts are set on every bind, because a holder can be reused between a movie
            // card and the placeholder.
            holder.itemView.setClickable(true);

        }else{
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.movieLayout.setVisibility(View.GONE);
            // The placeholder is made unclickable so tapping the message does not open the player.
            holder.itemView.setClickable(false);
            holder.postContentView.setText(postContent.getPostContent());
        }
    }
}
