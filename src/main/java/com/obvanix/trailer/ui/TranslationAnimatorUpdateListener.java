/*
 * On each animation frame, moves the held view horizontally to the animator's current value.
 */
package com.obvanix.trailer.ui;

import android.animation.ValueAnimator;
import android.view.View;

class TranslationAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final LoginActivity activity;
    final View view;

    TranslationAnimatorUpdateListener(LoginActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that yields Float values, such as one built with
        // ValueAnimator.ofFloat. An int animator would throw ClassCastException.
        float value = (Float) animation.getAnimatedValue();
        view.setTranslationX(value);
    }
}
