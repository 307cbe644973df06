/*
 * Reports the result of a social share with a short toast on OneCastInfoActivity's context.
 * onStart does nothing.
 */
package com.obvanix.trailer.ui;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class SharePostListener implements SnsPostListener {

    final OneCastInfoActivity activity;

    SharePostListener(OneCastInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode,
                           SocializeEntity entity) {
        String showText = "分享失败";
        final int status = 200;
        final int noStatus = -101;
        // Code 200 shows the success text. Any other code shows the failure text with the code,
        // e.g. 404 gives "分享失败[404] ", and -101 also appends an authorization note.
        if (eCode == status) {
            showText = "分享成功.";
        } else {
            showText = "分享失败[" + eCode + "] " + "";
            if (eCode == noStatus) {
                showText += "没有授权";
            }
        }
        Toast.makeText(activity.mContext, showText, Toast.LENGTH_SHORT).show();
    }
}
