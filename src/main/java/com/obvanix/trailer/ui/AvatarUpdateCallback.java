/*
 * Applies the result of an avatar update. Result 0 stores the activity's avatarPath in UserDB and
 * shows it in avatarImage. Any other result shows a failure toast.
 */
package com.obvanix.trailer.ui;

import android.net.Uri;
import android.widget.Toast;

import com.obvanix.trailer.R;
import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.account.AccountProxy.AccountProxyCallback;

class AvatarUpdateCallback implements AccountProxyCallback {
	final ModifyUserInfoActivity activity;
	
	AvatarUpdateCallback(ModifyUserInfoActivity a) {
		activity = a;
	}
	
	@Override
	public void onResult(int result) {
		if (result == 0) {
			UserDB.setAvatar(activity.avatarPath);
			// The image is read back from UserDB, so it shows the stored value.
			activity.avatarImage.setImageURI(Uri.parse(UserDB.getAvatar()));
		} else {
			Toast.makeText(activity.mContext, R.string.sm_modify_user_info_update_failed, Toast.LENGTH_SHORT).show();
		}
	}
}
