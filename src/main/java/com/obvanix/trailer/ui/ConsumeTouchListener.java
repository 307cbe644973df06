/*
 * Touch listener that returns true for every event. This marks each touch as handled, so the
 * view's own touch handling never runs.
 */
package com.obvanix.trailer.ui;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final LoginActivity activity;

    ConsumeTouchListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
