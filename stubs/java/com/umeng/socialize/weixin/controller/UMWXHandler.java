/* Stand-in for the UMeng social SDK (not served by any registry): only what this app calls. */
package com.umeng.socialize.weixin.controller;

import android.app.Activity;

import com.umeng.socialize.sso.UMSsoHandler;

/** WeChat sign-in. The stand-in needs no WeChat client, so it always counts as installed. */
public class UMWXHandler extends UMSsoHandler {
    public UMWXHandler(Activity activity, String appId, String appSecret) {
    }

    public void addToSocialSDK() {
    }

    public boolean isClientInstalled() {
        return true;
    }
}
