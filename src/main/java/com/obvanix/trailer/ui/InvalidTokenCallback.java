/*
 * Result handler for a user-info request that ignores the returned info. For error codes 27, 28
 * and 29 it sets the stored account id to -1 and the token to an empty string.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.account.AccountProxy.GetUserInfoCallback;
import com.obvanix.trailer.service.account.GetUserInfo;

class InvalidTokenCallback implements GetUserInfoCallback {
    final LoadingHandler handler;

    InvalidTokenCallback(LoadingHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(int error,
                         GetUserInfo info) {
        // Any other code, including 0, leaves UserDB untouched.
        if (error == 27 ||
                error == 28 ||
                error == 29) {
            //清除本地登录状态
            UserDB.setAccountId(-1);
            UserDB.setToken("");
        }
    }
}
