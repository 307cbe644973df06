/*
 * Plain holder for the poster, title, overlay, rating bar and score views of one special-topic
 * grid cell. SpecialMovieAdapter fills the view fields after inflating the cell and stores the
 * holder as the cell's tag.
 */
package com.obvanix.trailer.ui;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obvanix.trailer.utils.DynamicHeightImageView;

class SpecialItemHolder{
	DynamicHeightImageView posterView;
    TextView titleView;
    View overlayView;
    RatingBar ratingBar;
    TextView ratingText;
    final SpecialActivity activity;
	SpecialItemHolder(SpecialActivity activity) {
		super();
		this.activity = activity;
	}
}
