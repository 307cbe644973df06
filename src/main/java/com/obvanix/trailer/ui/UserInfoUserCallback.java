/*
 * After a successful profile fetch, copies the nickname, avatar URL and user name into UserDB,
 * then shows the avatar and nickname read back from UserDB. A non-zero result leaves both the
 * stored values and the views unchanged.
 */
package com.obvanix.trailer.ui;

import android.net.Uri;

import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.account.AccountProxy;
import com.obvanix.trailer.service.account.GetUserInfo;

class UserInfoUserCallback implements AccountProxy.GetUserInfoCallback{
    final UserInfoActivity activity;
    UserInfoUserCallback(UserInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(int result, GetUserInfo get) {
        if(result == 0){
            UserDB.setNickName(get.getNickName());
            UserDB.setAvatar(get.getAvatarUrl());
            UserDB.setName(get.getUserName());
            // A null avatar leaves the avatar view as it was.
            if(UserDB.getAvatar() != null)
                activity.avatarView.setImageURI(Uri.parse(UserDB.getAvatar()));
            activity.nicknameView.setText(UserDB.getNickName());

        }
    }
}
