/*
 * Receives the Sina profile after authorization. On status 200 with a non-null map, it stores
 * screen_name as the nickname and profile_image_url as the avatar URL on the LoginView, then calls
 * login with type 2. Any other result is only logged.
 */
package com.obvanix.trailer.ui;

import android.util.Log;
import android.widget.Toast;

import com.obvanix.trailer.R;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.Map;

class SinaUserDataListener implements UMDataListener {
    final SinaAuthListener listener;

    SinaUserDataListener(SinaAuthListener listener) {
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
            // The casts expect these map values to be strings; any other type throws
            // ClassCastException.
            listener.view.nickname = (String) info.get("screen_name");
            listener.view.avatarUrl = (String) info.get("profile_image_url");
            // openId here is the uid that SinaAuthListener took from the authorization bundle, not
            // a value from this map.
            listener.view.login(2, listener.view.openId, listener.view.accessToken);
        } else {
            Log.d("LoginActivity", "发生错误：" + status);
        }
    }
}
