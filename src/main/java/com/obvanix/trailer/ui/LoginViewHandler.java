/*
 * Steps through the login flow on the login view's handler. Each message either starts an
 * AccountProxy call or runs a LoginView action. The callbacks built here receive this handler so
 * they can reach the view and post the next message to its mHandler.
 */
package com.obvanix.trailer.ui;

import android.os.Handler;
import android.os.Message;

import com.obvanix.trailer.service.account.AccountProxy;
import com.obvanix.trailer.service.account.UserLoginInfo;

class LoginViewHandler extends Handler {
    final LoginView view;

    LoginViewHandler(LoginView view) {
        this.view = view;
    }

    /**
     * Login steps chain through these messages. CHECK_ACCOUNT checks the account, LOGIN logs in,
     * UPLOAD_PROFILE or FETCH_USER_INFO follows, and TIMEOUT finishes.
     */
    @Override
    public void handleMessage(Message msg) {
        // Under MESSAGE_CHECK_ACCOUNT and MESSAGE_LOGIN, msg.obj must be a UserLoginInfo.
        int what = msg.what;
        if (what == LoginView.MESSAGE_CHECK_ACCOUNT) {
            //查询服务器端是否已存在该第三方帐号
            UserLoginInfo info = (UserLoginInfo) msg.obj;
            // The callback keeps the same info, so the MESSAGE_LOGIN it posts can reuse it.
            AccountProxy.isAccountExist(view.mContext, info.getOpenId(),
                    new AccountExistCallback(this, info));
        } else if (what == LoginView.MESSAGE_UPLOAD_PROFILE) {
            //上传头像和昵称，延时退出
            view.uploadAvatar();
            view.updateNickname();
            // Exceptions from dismissDialog are caught so the timeout message below is still sent.
            try {
                view.dismissDialog(0);
            } catch (Exception exception) {

            }
            Message timeoutMesage = new Message();
            timeoutMesage.what = LoginView.MESSAGE_TIMEOUT;
            // MESSAGE_TIMEOUT finishes the activity, so the screen stays open for one more second
            // after the upload calls return.
            view.mHandler.sendMessageDelayed(timeoutMesage, 1000);
        } else if (what == LoginView.MESSAGE_LOGIN) {
            //登录该帐号
            UserLoginInfo info = (UserLoginInfo) msg.obj;
            // arg1 is 0 after existence error 3 and 1 otherwise. AccountLoginCallback uploads the
            // profile only for 1.
            int arg = msg.arg1;
            AccountProxy.login(view.mContext,
                    info, new AccountLoginCallback(this, arg, info));
        } else if (what == LoginView.MESSAGE_DISMISS_DIALOG) {
            //关闭进度对话框
            try {
                view.dismissDialog(0);
            } catch (Exception exception) {

            }
        } else if (what == LoginView.MESSAGE_TIMEOUT) {
            //退出当前登录Activity
            view.mActivity.finish();
        } else if (what == LoginView.MESSAGE_FETCH_USER_INFO) {
            //获取用户信息
            view.fetchUserInfo();
        }
        // Reached after every branch, including any unrecognised what value.
        super.handleMessage(msg);
    }
}
