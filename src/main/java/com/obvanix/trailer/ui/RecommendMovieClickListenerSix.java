/*
 * Hands the movie fixed at construction to the recommend fragment's playMovie on each click, so
 * one instance always plays the same movie.
 */
package com.obvanix.trailer.ui;

import android.view.View;

import com.obvanix.trailer.service.MovieSpecial;

class RecommendMovieClickListenerSix implements View.OnClickListener{

	final RecommendFragment fragment;
	final MovieSpecial movie;

	RecommendMovieClickListenerSix(RecommendFragment fragment, MovieSpecial movie) {
		this.fragment = fragment;
		this.movie = movie;
	}

	@Override
	public void onClick(View v) {
		fragment.playMovie(movie);
	}	

}
