/*
 * Shows the result of the special zone's WeChat share as a short toast in the activity's context.
 */
package com.obvanix.trailer.ui;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class SpecialShareResultListener implements SocializeListeners.SnsPostListener {
    // 开始分享
    @Override
    public void onStart() {
    }

    /**
     * Status 200 means success. -101 adds an extra label. Any other code is shown only as the
     * number.
     */
    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode,
            SocializeEntity entity) {
        if (stCode == 200) {
            Toast.makeText(activity.mContext, "分享成功.", Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Stays empty except for -101. For example, -101 shows "分享失败[-101] 没有授权", while 500
            // shows "分享失败[500] " with a trailing space.
            String eMsg = "";
            if (stCode == -101) {
                eMsg = "没有授权";
            }
            Toast.makeText(activity.mContext,
                    "分享失败[" + stCode + "] " + eMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Supplies the Context that the toasts need.
     */
    final SpecialActivity activity;

    SpecialShareResultListener(SpecialActivity activity) {
        super();
        this.activity = activity;
    }

}
