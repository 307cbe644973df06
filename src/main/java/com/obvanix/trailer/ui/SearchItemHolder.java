/*
 * Plain holder for the poster, title, overlay, rating bar and score views of one SearchActivity
 * result cell. The constructor sets only the activity, and the view fields are filled in
 * afterwards.
 */
package com.obvanix.trailer.ui;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obvanix.trailer.utils.DynamicHeightImageView;

class SearchItemHolder{
	
	DynamicHeightImageView posterView;
    TextView titleView;
    View overlayView;
    RatingBar ratingBar;
    TextView ratingText;
    final SearchActivity activity;
	SearchItemHolder(SearchActivity activity) {
		super();
		this.activity = activity;
	}
}
