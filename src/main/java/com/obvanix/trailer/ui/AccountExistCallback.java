/*
 * Turns the result of an account-existence check into a MESSAGE_LOGIN message on the login view's
 * handler. The message carries the same UserLoginInfo, and arg1 records whether the error code was
 * 3.
 */
package com.obvanix.trailer.ui;

import android.os.Message;

import com.obvanix.trailer.service.account.AccountProxy.AccountProxyCallback;
import com.obvanix.trailer.service.account.UserLoginInfo;

class AccountExistCallback implements AccountProxyCallback {
    final LoginViewHandler handler;
    final UserLoginInfo info;

    AccountExistCallback(LoginViewHandler handler, UserLoginInfo info) {
        this.handler = handler;
        this.info = info;
    }

    @Override
    public void onResult(int error) {
        Message message = handler.view.mHandler.obtainMessage();
        // Error 3 gives arg1 0, and any other code gives 1. LoginViewHandler passes arg1 on to
        // AccountLoginCallback, which uploads the profile only when it is 1.
        if (error == 3) {
            message.arg1 = 0;
        } else {
            message.arg1 = 1;
        }
        message.obj = info;
        message.what = LoginView.MESSAGE_LOGIN;
        message.sendToTarget();
    }
}
