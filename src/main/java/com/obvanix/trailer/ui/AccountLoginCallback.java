/*
 * Handles the result of a login request. On success it queues either a profile upload or a
 * user-info fetch on the login view's handler, then stores the account type. On errors 1, 2 or 10
 * it shows an error string and clears the saved password. Every non-zero code dismisses progress
 * dialog 0.
 */
package com.obvanix.trailer.ui;

import android.os.Message;

import com.obvanix.trailer.R;
import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.account.AccountProxy.AccountProxyCallback;
import com.obvanix.trailer.service.account.UserLoginInfo;

class AccountLoginCallback implements AccountProxyCallback {
    final LoginViewHandler handler;
    /**
     * Copied from MESSAGE_LOGIN's arg1, which AccountExistCallback sets to 0 after error 3 and to
     * 1 otherwise.
     */
    final int arg;
    final UserLoginInfo info;

    AccountLoginCallback(LoginViewHandler handler, int arg, UserLoginInfo info) {
        this.handler = handler;
        this.arg = arg;
        this.info = info;
    }

    @Override
    public void onResult(int error) {
        if (error == 0) {
            Message message = handler.view.mHandler.obtainMessage();
            // An arg of 1 sends MESSAGE_UPLOAD_PROFILE with the info. Any other value sends
            // MESSAGE_FETCH_USER_INFO, which needs no payload.
            if (arg == 1) {
                message.obj = info;
                message.what = LoginView.MESSAGE_UPLOAD_PROFILE;
                message.sendToTarget();
            } else {
                Message messages = new Message();
                messages.what = LoginView.MESSAGE_FETCH_USER_INFO;
                handler.view.mHandler.sendMessage(messages);
            }
            // Saved on every success, whichever message was queued.
            UserDB.setAccountType(info.getAccountType());
        } else {
            // Errors 1 and 2 also colour the account or password field with editText_error_color,
            // which LoginInputWatcher resets once both fields hold text again.
            if (error == 1) {
                handler.view.showError(handler.view.getResources().getString(R.string
                        .login_account_none));
                handler.view.accountEdit.setTextColor(handler.view.getResources().getColor(R.color
                        .editText_error_color));
                UserDB.setPassword("");
            } else if (error == 2) {
                handler.view.showError(handler.view.mActivity.getString(R.string.login_password_error));
                handler.view.passwordEdit.setTextColor(handler.view.getResources().getColor(R.color
                        .editText_error_color));
                UserDB.setPassword("");
            } else if (error == 10) {
                handler.view.showError(handler.view.mActivity.getString(R.string.login_forbidded));
                UserDB.setPassword("");
            }
            // Reached for every non-zero code, including ones other than 1, 2 and 10 that show no
            // message.
            handler.view.dismissDialog(0);
        }
    }
}
