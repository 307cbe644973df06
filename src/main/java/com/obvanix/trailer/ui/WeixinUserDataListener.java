/*
 * Receives the Weixin profile. On status 200 with a non-null map, it stores openid, nickname and
 * headimgurl on the LoginView, shows progress dialog 0 and calls login with type 1 and the token
 * kept by WeixinAuthListener. Any other result is only logged as a warning.
 */
package com.obvanix.trailer.ui;

import android.util.Log;
import android.widget.Toast;

import com.obvanix.trailer.R;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.Map;

class WeixinUserDataListener implements UMDataListener {
    final WeixinAuthListener listener;

    WeixinUserDataListener(WeixinAuthListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        Toast.makeText(listener.view.mContext, R.string.auth_progress_get_info,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(int status,
                           Map<String, Object> info) {
        if (status == 200 && info != null) {
            // The casts expect string values in the map; any other type throws ClassCastException.
            listener.view.openId = (String) info.get("openid");
            listener.view.nickname = (String) info.get("nickname");
            listener.view.avatarUrl = (String) info.get("headimgurl");
            // The dialog is shown again before login because WeixinAuthListener dismisses dialog 0
            // in onStart. AccountLoginCallback dismisses it if the login fails.
            listener.view.showDialog(0);
            listener.view.login(1, listener.view.openId, listener.view.accessToken);
        } else {
            Log.w("LoginActivity", "wechat login error:" + status);
        }
    }
}
