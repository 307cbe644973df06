/* Stand-in for the UMeng social SDK (not served by any registry): only what this app calls. */
package com.umeng.socialize.sso;

import android.content.Intent;

/**
 * A platform's single sign-on. The stand-in signs in without another app, so no activity result
 * ever comes back to it.
 */
public abstract class UMSsoHandler {
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
