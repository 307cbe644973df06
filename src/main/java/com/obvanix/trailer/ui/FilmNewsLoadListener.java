/*
 * When the list asks for more, loads notes from the current count, so each page continues where
 * the last one ended.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.widget.OnStartLoadingListener;

class FilmNewsLoadListener implements OnStartLoadingListener {

	final FilmNewsFragment fragment;

	FilmNewsLoadListener (FilmNewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStartLoading() {
		fragment.loadNotes(fragment.notes.size());
	}
}
