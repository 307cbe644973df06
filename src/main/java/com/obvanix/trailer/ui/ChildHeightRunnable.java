/*
 * Stores the measured height of the scroll view's first child as contentHeight. The value is 0
 * until that child has been measured.
 */
package com.obvanix.trailer.ui;

class ChildHeightRunnable implements Runnable {

    final OneCastInfoActivity activity;

    ChildHeightRunnable(OneCastInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.contentHeight = activity.contentScrollView.getChildAt(0).getMeasuredHeight();
    }

}
