/*
 * Handles Weixin authorization. On success it shows a toast, keeps the access token on the
 * LoginView and requests the profile, which continues in WeixinUserDataListener. Error, cancel and
 * start each dismiss progress dialog 0, and error and cancel also show a toast.
 */
package com.obvanix.trailer.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.obvanix.trailer.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class WeixinAuthListener implements UMAuthListener {
    final LoginView view;

    WeixinAuthListener(LoginView view) {
        this.view = view;
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        Toast.makeText(view.mContext, R.string.login_grant_success, Toast.LENGTH_SHORT).show();
        // Only the token is taken here. The openId is read later from the profile map, whereas the
        // Sina path takes it from the bundle's uid.
        view.accessToken = value.getString("access_token");
        view.umSocialService.getPlatformInfo(view.mContext, SHARE_MEDIA.WEIXIN,
                new WeixinUserDataListener(this));
    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA platform) {
        view.dismissDialog(0);
        Toast.makeText(view.mContext, R.string.weixin_grant_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        view.dismissDialog(0);
        Toast.makeText(view.mContext, R.string.weixin_grant_cancel,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        view.dismissDialog(0);
    }
}
