/*
 * Handles the result of a profile update. Success fetches fresh user info. A failure shows one of
 * two toasts and then refreshes the screen.
 */
package com.obvanix.trailer.ui;

import android.widget.Toast;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.account.AccountProxy.AccountProxyCallback;

class UserInfoUpdateCallback implements AccountProxyCallback {
	final ModifyUserInfoActivity activity;
	
	UserInfoUpdateCallback(ModifyUserInfoActivity a) {
		activity = a;
	}
	@Override
	public void onResult(int result) {
		if (result == 0) {
			activity.fetchUserInfo();
		} else {
			// Only code 0x17 gets the second failure text, and every other nonzero code gets the
			// general one.
			if (result == 0x17) {
				Toast.makeText(activity.mContext, R.string.sm_modify_user_info_update_failed_2, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity.mContext, R.string.sm_modify_user_info_update_failed, Toast.LENGTH_SHORT).show();
			}
			activity.refreshUserInfo();
		}
	}
}
