/*
 * Binds each PostContentInfo of the name-search results into one row of the CommonAdapter layout.
 * convert hands off to bindView, which reads the poster, title, showtime, region and rating from
 * the post's movie info.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.net.Uri;
import android.widget.RatingBar;

import com.facebook.common.util.UriUtil;
import com.obvanix.trailer.R;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.utils.CommonAdapter;
import com.obvanix.trailer.utils.DynamicHeightImageView;
import com.obvanix.trailer.utils.ViewHolder;

import java.util.List;

class NameSearchResultAdapter  extends CommonAdapter<PostContentInfo> {
	@Override
	public void convert(ViewHolder viewholder, PostContentInfo post,
			int position) {
		bindView(viewholder, post, position);
	}
	final SearchFromNameActivity activity;
	public NameSearchResultAdapter(SearchFromNameActivity activity, Context context,
            List<PostContentInfo> datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
    }
    public void bindView(ViewHolder holder, PostContentInfo post, int position) {
    	// load the image  
    	Uri uri;
    	// A null poster URL or a non-network URI shows no poster, not the recycled row's earlier one.
    	((DynamicHeightImageView)holder.getView(R.id.search_item_poster)).setImageURI((Uri) null);
    	if(post.getMovieInfo().getMoviePosterUrl() !=null) {
    	     uri = Uri.parse(post.getMovieInfo().getMoviePosterUrl());
    	     if(UriUtil.isNetworkUri(uri))
    	          ((DynamicHeightImageView)holder.getView(R.id.search_item_poster)).setImageURI(uri);
    	}
    	
    	holder.setText(R.id.item_movie_title, post.getMovieInfo().getMovieTitle());
        // Shows the showtime followed by the region in parentheses. A showtime of 2014 and a
        // region of Japan give "2014(Japan)".
        holder.setText(R.id.movie_year, post.getMovieInfo().getMovieShowTime()+"("
                +post.getMovieInfo().getMovieRegion()+")");
        ((RatingBar)holder.getView(R.id.movie_rating)).setRating(post.getMovieInfo().getMovieRating()/2.0f);
        holder.setText(R.id.movie_score, String.valueOf(post.getMovieInfo().getMovieRating())); 
    }
}
