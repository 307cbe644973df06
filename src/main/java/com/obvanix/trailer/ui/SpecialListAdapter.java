/*
 * Binds each special in the recommend list to one row whose look depends on the special's style.
 * convert casts each item to SpecialInfo and hands it to bindSpecialItem. That method first hides
 * every style layout and movie slot and sets the title, then shows and fills the layout for style
 * 2, 3 or 4. Style 2 passes its movie slots to the fragment's bindSingleSpecial, styles 2 and 3
 * open the special's own screen on click, and style 4 plays its first movie.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obvanix.trailer.R;
import com.obvanix.trailer.service.SpecialInfo;
import com.obvanix.trailer.utils.CommonAdapter;
import com.obvanix.trailer.utils.ViewHolder;

import java.util.Calendar;
import java.util.List;

class SpecialListAdapter extends CommonAdapter{
    
    /**
     * The list's owner; click listeners reach it to play movies and to start activities.
     */
    final RecommendFragment fragment;

	@Override
	public void convert(ViewHolder holder, Object item, int pos) {
		// Every item must be a SpecialInfo, or the cast fails.
		bindSpecialItem(holder, (SpecialInfo) item, pos);
		
	}
	public SpecialListAdapter(RecommendFragment fragment, Context context, List data,
			int layoutId) {
		super(context, data, layoutId);
		this.fragment = fragment;
	}	
	
    public void bindSpecialItem(ViewHolder holder, SpecialInfo data, int position) {
    	
    	
    	// All three style layouts start hidden so that at most one shows. A style other than 2, 3
    	// or 4 leaves all three hidden, with only the title set.
    	holder.getView(R.id.layout_single_background).setVisibility(View.GONE);
    	holder.getView(R.id.layout_cover_big).setVisibility(View.GONE);
    	holder.getView(R.id.layout_background_movie).setVisibility(View.GONE);	
    	
    	// bindSingleSpecial shows again only the slots this special fills.
    	holder.getView(R.id.recommend_movie_one).setVisibility(View.GONE);
    	holder.getView(R.id.recommend_movie_two).setVisibility(View.GONE );
    	holder.getView(R.id.recommend_movie_three).setVisibility(View.GONE);
    	holder.getView(R.id.recommend_movie_four).setVisibility(View.GONE );
    	holder.getView(R.id.recommend_movie_five).setVisibility(View.GONE);
    	holder.getView(R.id.recommend_movie_six).setVisibility(View.GONE );
    	   
    	holder.setText(R.id.tv_special_title, data.getSpecialName());
    	  	
    	if (data.getSpecialStyle() == 2) {
        	holder.getView(R.id.layout_single_background).setVisibility(View.VISIBLE);   
    	    fragment.bindSingleSpecial(holder, data, position);    	
    	    // The listener goes on the recommended cover image and opens the special's own screen.
    	    holder.getView(R.id.iv_item_recommended_cover).setOnClickListener(new SpecialOpenListenerOne(this, data));   	 	   
    	} else if (data.getSpecialStyle() == 3) {
    		holder.getView(R.id.layout_cover_big).setVisibility(View.VISIBLE);
    		
    		// Only the first URL is used. With no URLs, or with a URL that is not http or https,
    		// the cover image is not set here.
    		if(data.getSpecialUrls().size() > 0) {
    			Uri uri = Uri.parse(data.getSpecialUrls().get(0));
    	    	if (UriUtil.isNetworkUri(uri)) {
                      ((SimpleDraweeView) holder.getView(R.id.iv_item_banner_cover)).setImageURI(uri);	
                }  
    		} 	
    		holder.setText(R.id.tv_item_recommended_title, data.getSpecialName());
    		holder.setText(R.id.tv_item_recommended_desc, data.getSpecialDesc());
    		
            holder.getView(R.id.layout_cover_big).setOnClickListener(new SpecialOpenListenerTwo(this, data));
    	   
    	} else if (data.getSpecialStyle() == 4) {
    	   	holder.getView(R.id.layout_background_movie).setVisibility(View.VISIBLE);
    	  	holder.setText(R.id.tv_movie_name_cn, data.getSpecialName());
                holder.setText(R.id.tv_movie_summary, data.getSpecialDesc());

                // Both calendars come from Calendar.getInstance, so the comparison uses the
                // device's default time zone.
                Calendar nowDate = Calendar.getInstance();
                nowDate.setTimeInMillis(System.currentTimeMillis());

                Calendar specialDate = Calendar.getInstance();
                specialDate.setTimeInMillis(data.getCreateTime().getTime());

                // The today mark shows when creation and now share the year and the day of year.
                if (nowDate.get(Calendar.YEAR) != specialDate.get(Calendar.YEAR) || nowDate.get(Calendar.DAY_OF_YEAR) != specialDate.get(Calendar.DAY_OF_YEAR)) {
                    holder.getView(R.id.tv_today_mark).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_today_mark).setVisibility(View.VISIBLE);
                }

                if(data.getSpecialUrls().size() > 0) {
    		    	Uri uri = Uri.parse(data.getSpecialUrls().get(0));
                    if (UriUtil.isNetworkUri(uri)) {
                          ((SimpleDraweeView) holder.getView(R.id.iv_movie_background)).setImageURI(uri);
                    }
                } 

                // The movie views use only the first movie; with an empty list they are not
                // filled.
                if(data.getMovieList().size() > 0) {
               	holder.setText(R.id.tv_movie_name, data.getMovieList().get(0).getMovieTitle());

                      // The rating is shown as text and halved for the bar, so a rating of 8.6
                      // shows as "8.6" and sets the bar to 4.3.
                      holder.setText(R.id.tv_movie_rate, String.valueOf(data.getMovieList().get(0).getMovieRating()));
                      ((RatingBar)holder.getView(R.id.ratingbar)).setRating(data.getMovieList().get(0).getMovieRating() / 2.0f);


               	Uri uri = Uri.parse(data.getMovieList().get(0).getVertCoverUrl());
                       if (UriUtil.isNetworkUri(uri)) {
                        ((SimpleDraweeView) holder.getView(R.id.iv_movie_cover)).setImageURI(uri);
                    }
                   }
    			   
                // The whole layout plays the first movie on click; the listener does nothing when
                // the movie list is empty.
                holder.getView(R.id.layout_background_movie).setOnClickListener(new SpecialFirstMovieClickListener(this, data)); 
    	}   
    	
    }	    
}
