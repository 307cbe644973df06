/*
 * Handles taps on the user-info screen by comparing view identity. The avatar opens the picker
 * popup. The nickname row starts the nickname editor and waits for its result. The password row
 * logs the user out.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.account.AccountProxy;

class UserInfoClickListener implements OnClickListener {
	final ModifyUserInfoActivity activity;
	
	UserInfoClickListener(ModifyUserInfoActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(View v) {
		if (v == activity.avatarImage) {
			activity.openPopWindow(null);
		} else if (v == activity.nicknameItem) {
			Intent intent = new Intent(activity, ModifyNicknameActivity.class);
			String hint = activity.mContext.getResources().getString(R.string.sm_modify_user_info_nickname_hint);
			intent.putExtra("hint", hint);
			// The current nickname is passed as "input" so the editor starts from it.
			intent.putExtra("input", activity.nicknameItem.getValue());
			String inputTitle = activity.mContext.getResources().getString(R.string.sm_user_nickname);
			intent.putExtra("title", inputTitle);
			intent.putExtra("length", 20);
			// Request code 1 identifies the nickname result when it returns to this activity.
			activity.startActivityForResult(intent, 1);
		} else if (v == activity.passwordItem) {
			// LogoutCallback finishes this activity whatever the logout result is.
			AccountProxy.logout(activity, new LogoutCallback(this));
		}
	}
}
