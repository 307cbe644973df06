/*
 * Routes clicks on the login screen by comparing the clicked view with the LoginView's login,
 * Weixin and Sina buttons. Any other view is ignored.
 */
package com.obvanix.trailer.ui;

import android.view.View;

import com.obvanix.trailer.service.account.UserLoginInfo;

class LoginViewClickListener implements View.OnClickListener {
    final LoginView view;

    LoginViewClickListener(LoginView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (v == view.loginButton) {
            // Progress dialog 0 is shown before the request. AccountLoginCallback dismisses it on
            // any failure.
            view.showDialog(0);
            view.errorText.setVisibility(View.GONE);
            String account = view.accountEdit.getEditableText().toString();
            String password = view.passwordEdit.getEditableText().toString();
            UserLoginInfo info = new UserLoginInfo();
            info.setUserName(account);
            // The password goes into setPwdHash exactly as typed.
            info.setPwdHash(password);
            // Type 4 marks the password path. The Weixin and Sina data listeners pass 1 and 2 to
            // login instead.
            info.setAccountType(4);
            view.onLoginResult(info);
        } else if (v == view.weixinButton) {
            view.errorText.setVisibility(View.GONE);
            view.loginWithWeixin();
        } else if (v == view.sinaButton) {
            view.errorText.setVisibility(View.GONE);
            view.loginWithSina();
        }
    }
}
