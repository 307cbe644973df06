/*
 * Takes a Bitmap from msg.obj, blurs it with the activity's blurBitmap, and shows it in the
 * blurred avatar view on the handler's looper thread.
 */
package com.obvanix.trailer.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class ImageHandler extends Handler {

    final OneCastInfoActivity activity;

    ImageHandler(OneCastInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.blurredAvatarView.setImageBitmap(activity.blurBitmap((Bitmap) msg.obj));
    }
}
