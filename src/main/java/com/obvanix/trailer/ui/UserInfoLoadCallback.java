/*
 * On return code 0, stores the fetched avatar, name and nickname in UserDB and then refreshes the
 * activity. Any other code changes nothing.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.account.AccountProxy.GetUserInfoCallback;
import com.obvanix.trailer.service.account.GetUserInfo;

class UserInfoLoadCallback implements GetUserInfoCallback {
	final ModifyUserInfoActivity activity;
	
	UserInfoLoadCallback(ModifyUserInfoActivity a) {
		activity = a;
	}
	
	@Override
	public void onResult(int returnCode, GetUserInfo userInfo) {
		if (returnCode == 0) {
			UserDB.setAvatar(userInfo.avatarUrl);
			UserDB.setName(userInfo.userName);
			UserDB.setNickName(userInfo.nickName);
			// Runs only after all three stores, and only on success.
			activity.refreshUserInfo();
		}
	}
	
}
