/* Stand-in for the UMeng social SDK (not served by any registry): only what this app calls. */
package com.umeng.socialize.bean;

/** The platforms the app signs in with and shares to. */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA
}
