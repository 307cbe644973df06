/*
 * Marks the movie as a favorite after a successful add. On status 0 it sets isFavorite and
 * switches favoriteButton to the selected icon.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallback;

import org.json.JSONObject;

class FavoriteCallback implements QCMovieCallback {
	final MoviePlayActivity activity;
	
	FavoriteCallback(MoviePlayActivity a) {
		activity = a;
	}
	
	@Override
	public void onResult(int status, JSONObject json) {
		// On failure, isFavorite and the icon keep their previous state.
		if (status == 0) {
			// Because isFavorite is now true, FavoriteToggleClickListener calls deleteDig on the
			// next tap.
			activity.isFavorite = true;
			activity.favoriteButton.setImageResource(R.drawable.qc_player_card_favorite_selected);
		}
	}
}
