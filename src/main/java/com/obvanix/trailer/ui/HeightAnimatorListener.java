/*
 * Applies each animated value to the shared header layout params and reassigns them so the view
 * lays out again. The animator must produce Integer values, and HeaderMeasureRunnable must already
 * have set headerLayoutParams.
 */
package com.obvanix.trailer.ui;

import android.animation.ValueAnimator;
import android.view.View;

class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final OneCastInfoActivity activity;
    final View view;

    HeightAnimatorListener(OneCastInfoActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        activity.headerLayoutParams.height = ((Integer) animation.getAnimatedValue())
                .intValue();
        view.setLayoutParams(activity.headerLayoutParams);
    }

}
