/*
 * Result callback for a third-party avatar change that only logs the error code at info level,
 * changing no state.
 */
package com.obvanix.trailer.ui;

import android.util.Log;

import com.obvanix.trailer.service.account.AccountProxy.AccountProxyCallback;

class ThirdAvatarModifyCallback implements AccountProxyCallback {
    final LoginView view;

    ThirdAvatarModifyCallback(LoginView view) {
        this.view = view;
    }

    @Override
    public void onResult(int error) {
        Log.i("LoginActivity", "thirdModifyAvatar errorCode:" + error);
    }
}
