/*
 * Handles taps on a row's like area. Users without a token are sent to the login screen; others
 * have the fragment like or unlike the post, chosen by its current like state.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.view.View;

import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.utils.ViewHolder;

class ComingSoonLikeClickListener implements View.OnClickListener {

	final ComingSoonAdapter adapter;

	final PostContentInfo item;
	final ViewHolder helper;

	ComingSoonLikeClickListener(ComingSoonAdapter adapter, PostContentInfo item, ViewHolder helper) {
		this.adapter = adapter;
		this.item = item;
		this.helper = helper;
	}

	@Override
	public void onClick(View v) {
		// A null or empty token counts as logged out.
		if (UserDB.getToken() == null || UserDB.getToken().equals("")) {
			Intent loginIntent = new Intent(adapter.mContext, LoginActivity.class);
			adapter.mContext.startActivity(loginIntent);
		} else {
			// 39 is the same liked marker the adapter uses for the icon, so a tap flips the
			// current state.
			if (item.getIsLike() == 39) {
				adapter.fragment.unlikePost(item.getPostId(), helper, item);
			} else {
				adapter.fragment.likePost(item.getPostId(), helper, item);
			}
		}
	}
}
