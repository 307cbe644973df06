/*
 * Handles the Sina authorization step. On success it shows a toast, stores the bundle's uid as
 * openId and its access token on the LoginView, and requests the profile, which continues in
 * SinaUserDataListener. Error, cancel and start each dismiss progress dialog 0.
 */
package com.obvanix.trailer.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.obvanix.trailer.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.exception.SocializeException;

class SinaAuthListener implements UMAuthListener {
    final LoginView view;

    SinaAuthListener(LoginView view) {
        this.view = view;
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        Toast.makeText(view.mContext, R.string.login_grant_success,
                Toast.LENGTH_SHORT).show();
        view.openId = value.getString("uid");
        view.accessToken = value.getString("access_token");
        // Passing this listener lets SinaUserDataListener reach the same LoginView and the openId
        // and token stored just above.
        view.umSocialService.getPlatformInfo(view.mContext, SHARE_MEDIA.SINA,
                new SinaUserDataListener(this));

    }

    @Override
    public void onError(SocializeException e, SHARE_MEDIA platform) {
        view.dismissDialog(0);
        // The error toast uses the weixin_grant_error string.
        Toast.makeText(view.mContext, R.string.weixin_grant_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        // Cancel dismisses the dialog without showing a toast.
        view.dismissDialog(0);
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        view.dismissDialog(0);
    }
}
