/*
 * Feeds SpecialActivity's grid from activity.posts. getView inflates grid_item once per cell,
 * keeps the child views in a SpecialItemHolder stored as the view tag, and rebinds the post at
 * that position on each call. The count follows the shared posts list, so whoever changes the list
 * must notify this adapter, as SpecialDataCallback does.
 */
package com.obvanix.trailer.ui;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.common.util.UriUtil;
import com.obvanix.trailer.R;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.utils.DynamicHeightImageView;

class SpecialMovieAdapter extends BaseAdapter {
	@Override
	public int getCount() {
		return activity.posts.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Item ids are plain positions, so an id is tied to a slot, not to a post.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PostContentInfo post = activity.posts.get(position);
    	SpecialItemHolder holder;
        // Only a fresh cell arrives with a null convertView. A recycled cell already carries its
        // holder in the tag, so findViewById runs once per cell.
        if( convertView == null ) {
        	convertView = LayoutInflater.from(activity.mContext).inflate(R.layout.grid_item, parent, false);
        	holder = new SpecialItemHolder(activity);
        	holder.posterView = (DynamicHeightImageView)convertView.findViewById(R.id.search_item_poster);
        	holder.titleView = (TextView)convertView.findViewById(R.id.item_movie_title);
        	holder.overlayView = convertView.findViewById(R.id.black_overlay);
        	holder.ratingBar =(RatingBar)convertView.findViewById(R.id.movie_rating);
        	holder.ratingText = (TextView) convertView.findViewById(R.id.movie_score);
        	convertView.setTag(holder);
        } else {
        	holder = (SpecialItemHolder)convertView.getTag();
        }
        
        // The overlay is hidden on every bind, so a recycled cell never shows it.
        holder.overlayView.setVisibility(View.GONE);
       	
    	Uri uri;
    	// A null poster URL or a non-network URI shows no poster, not the recycled cell's earlier one.
    	holder.posterView.setImageURI((Uri) null);
    	if(post.getMovieInfo().getMoviePosterUrl() !=null) {
    	     uri = Uri.parse(post.getMovieInfo().getMoviePosterUrl());
    	     if(UriUtil.isNetworkUri(uri))
    	          holder.posterView.setImageURI(uri);
    	}
        holder.titleView.setText(post.getMovieInfo().getMovieTitle());
        // The bar shows half the score, so a score of 7 fills 3.5 stars. The text shows the raw
        // value.
        holder.ratingBar.setRating(post.getMovieInfo().getMovieRating() / 2.0F);
        holder.ratingText.setText(String.valueOf(post.getMovieInfo().getMovieRating()));
        // redirects to the movie view
        convertView.setOnClickListener(new SpecialItemClickListener(this, post));
        
		return convertView;
	}
	final SpecialActivity activity;
	SpecialMovieAdapter(SpecialActivity activity) {
		super();
		this.activity = activity;
	}
}
