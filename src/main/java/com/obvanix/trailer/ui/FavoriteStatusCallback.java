package com.obvanix.trailer.ui;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallback;
import com.obvanix.trailer.service.RespInfo;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONObject;

class FavoriteStatusCallback implements QCMovieCallback {
	final MoviePlayActivity activity;
	
	FavoriteStatusCallback(MoviePlayActivity a) {
		activity = a;
	}
	
	@Override
	public void onResult(int status, JSONObject json) {
		if (status == 0) { 
			try {
				RespInfo ri = JsonUtils.fromJson(json, RespInfo.class);
				// Only status 39 sets isFavorite and the selected icon. Other statuses leave both
				// unchanged.
				if (ri.getStatus() == 39) {
					// isFavorite true makes FavoriteToggleClickListener call deleteDig on the next
					// tap.
					activity.isFavorite = true;
					activity.favoriteButton.setImageResource(R.drawable.qc_player_card_favorite_selected);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
