package com.obvanix.trailer.ui;

import android.view.View;

import com.obvanix.trailer.service.SpecialInfo;

/**
 * Plays the first movie in the special's list, the one the style-4 row displays, if it has one.
 */
class SpecialFirstMovieClickListener implements View.OnClickListener{

	final SpecialListAdapter adapter;
	final SpecialInfo info;
	SpecialFirstMovieClickListener(SpecialListAdapter adapter, SpecialInfo info) {
		this.adapter = adapter;
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		// A special with no movies has nothing to play.
		if (!info.getMovieList().isEmpty())
			adapter.fragment.playMovie(info.getMovieList().get(0));
	}
}
