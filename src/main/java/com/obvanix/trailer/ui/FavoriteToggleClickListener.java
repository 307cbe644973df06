package com.obvanix.trailer.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.obvanix.trailer.database.UserDB;

class FavoriteToggleClickListener implements OnClickListener {
	final MoviePlayActivity activity;
	
	FavoriteToggleClickListener(MoviePlayActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(View v) {
		// A null or empty token opens login. Otherwise isFavorite picks the action: true removes
		// the favorite and false adds one.
		if ((UserDB.getToken() == null) || (UserDB.getToken().equals(""))) {
			Intent intent = new Intent(activity.mContext, LoginActivity.class);
			activity.mContext.startActivity(intent);
		} else {
			if (!activity.isFavorite) {
				activity.addDig();
			} else {
				activity.deleteDig();
			}
		}
	}
}
