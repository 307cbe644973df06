/*
 * Handles the result of a user-info request. When the code is 0, it copies avatar, signature,
 * email, name, nickname, sex and alias into UserDB. It then always sends MESSAGE_TIMEOUT, which
 * LoginViewHandler handles by finishing the login activity.
 */
package com.obvanix.trailer.ui;

import android.os.Message;

import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.account.AccountProxy.GetUserInfoCallback;
import com.obvanix.trailer.service.account.GetUserInfo;

class GetUserInfoSaveCallback implements GetUserInfoCallback {
    final LoginView view;

    GetUserInfoSaveCallback(LoginView view) {
        this.view = view;
    }

    @Override
    public void onResult(int code,
                         GetUserInfo info) {
        if (code == 0) {
            UserDB.setAvatar(info.getAvatarUrl());
            UserDB.setSignature(info.getUserSignature());
            UserDB.setEmail(info.getEmail());
            UserDB.setName(info.getUserName());
            UserDB.setNickName(info.getNickName());
            UserDB.setSex(info.getGender());
            UserDB.setUserAlias(info.getUserAlias());
        }
        // Sent on failure as well, so the login screen closes whether or not the profile was
        // saved. The 0 delay queues the message without waiting.
        Message message = new Message();
        message.what = LoginView.MESSAGE_TIMEOUT;
        view.mHandler.sendMessageDelayed(message, 0);
    }
}
