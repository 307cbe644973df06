/*
 * Stand-in for the UMeng social SDK (not served by any registry): only what this app calls.
 * Sign-in and share are not rebuilt; every platform answers at once as if the user agreed.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.obvanix.trailer.AppConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Answers on the main thread: onStart first, then onComplete. */
public class UMSocialService {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SocializeConfig config = new SocializeConfig();

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String content) {
    }

    /** Signs in: the bundle holds the platform user's "uid" and a new "access_token". */
    public void doOauthVerify(Context context, final SHARE_MEDIA platform, final UMAuthListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                Bundle value = new Bundle();
                value.putString("uid", uid(platform));
                value.putString("access_token", UUID.randomUUID().toString());
                listener.onComplete(value, platform);
            }
        });
    }

    /** The signed-in user's profile under the platform's own keys; its picture is served by the stand-in server. */
    public void getPlatformInfo(Context context, final SHARE_MEDIA platform, final UMDataListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                Map<String, Object> info = new HashMap<String, Object>();
                if (platform == SHARE_MEDIA.SINA) {
                    info.put("screen_name", "Sina user");
                    info.put("profile_image_url", picture(platform));
                } else {
                    info.put("openid", uid(platform));
                    info.put("nickname", "WeChat user");
                    info.put("headimgurl", picture(platform));
                }
                listener.onComplete(200, info);
            }
        });
    }

    public void directShare(Context context, final SHARE_MEDIA platform, final SnsPostListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart();
                listener.onComplete(platform, 200, new SocializeEntity());
            }
        });
    }

    private static String picture(SHARE_MEDIA platform) {
        return AppConfig.baseUrl + "/img/avatar/" + uid(platform) + ".png";
    }

    private static String uid(SHARE_MEDIA platform) {
        return platform.name().toLowerCase() + "_user";
    }
}
