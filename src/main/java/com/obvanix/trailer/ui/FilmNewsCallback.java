/*
 * Receives a page of film notes for FilmNewsFragment, turns each JSON object into a MovieNote and
 * appends it to the fragment's list, then sets the list view's loading state and ends the
 * pull-to-refresh.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.MovieNote;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONArray;

/**
 * startIndex is the offset the request used; 0 marks a fresh load.
 */
class FilmNewsCallback implements QCMovieProxy.QCMovieCallbackArray {

	final FilmNewsFragment fragment;
	final int startIndex;

	FilmNewsCallback (FilmNewsFragment fragment, int startIndex) {
		this.fragment = fragment;
		this.startIndex = startIndex;
	}

	@Override
	public void onResult(int status, JSONArray result) {
		if (status == 0) {
			// A load from offset 0 replaces the old notes; later pages append to them.
			if (startIndex == 0) {
				fragment.notes.clear();
			}
			try {
				for (int i = 0; i < result.length(); i++) {
					MovieNote note = JsonUtils.fromJson(result.getJSONObject(i), MovieNote.class);
					fragment.notes.add(note);
				}
				fragment.listView.loadingSuccess();
			} catch (Exception e) {
				e.printStackTrace();
				fragment.listView.loadingFailed();
			}
			// Runs even after a parse failure, so notes parsed before the failing entry still
			// show.
			fragment.adapter.notifyDataSetChanged();
		} else {
			fragment.listView.loadingFailed();
		}

		// Ends the refresh gesture on every outcome, success or failure.
		fragment.refreshView.onRefreshComplete();
	}
}
