/*
 * Stretches OneCastInfoActivity's header when the user drags down while its scroll view is at the
 * top, and springs it back on release. Down records the start positions, move turns the drag
 * distance into a header height, and up animates the header back to baseHeaderHeight.
 * HeaderMeasureRunnable must have set baseHeaderHeight and headerLayoutParams before the first
 * release.
 */
package com.obvanix.trailer.ui;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

class ScrollTouchListener implements View.OnTouchListener {

    final OneCastInfoActivity activity;

    ScrollTouchListener(OneCastInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        int scrollY = v.getScrollY();

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                Log.e("OneCastInfoActivity", "ACTION_DOWN");
                result = true;
                // Each down also replaces the activity's movieIds with a new empty list.
                activity.movieIds = new ArrayList<String>();
                activity.headerLayout.clearAnimation();
                activity.touchStartY = event.getRawY();
                activity.downY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                result = true;
                activity.moveY = event.getY();
                activity.touchLastY = event.getRawY();

                // 头部增长算法
                if (activity.moveY > activity.downY && scrollY == 0) {
                    // Example: down at y 100 and move at y 180 pass a height of 80 to
                    // updateHeaderHeight.
                    float headerHeight = activity.moveY - activity.downY;
                    activity.updateHeaderHeight(headerHeight);
                } else {

                    // Returning false lets the scroll view handle upward drags, or any drag made
                    // while it is not at the top.
                    result = false;
                    break;
                }

                break;

            // Other actions, such as cancel, are consumed without any change to the header.
            default:
                result = true;
                break;

            case MotionEvent.ACTION_UP:
                Log.e("OneCastInfoActivity", "TOUCH_UP");
                result = false;
                // pulled down at the top: animate the header back to its base height
                if (scrollY == 0 && activity.moveY > activity.downY) {
                    float targetHeight = activity.baseHeaderHeight;
                    activity.animateViewHeight(activity.headerLayout, (int) targetHeight,
                            activity.headerLayoutParams.height);
                    // A value near Integer.MAX_VALUE keeps moveY > downY false, so
                    // moves stop growing the header until the next down.
                    activity.downY = 2.1474836E9f;
                    result = true;
                    break;
                }

                break;
        }
        return result;
    }
}
