/*
 * Records the header's laid-out height as the base height and keeps its layout params for later
 * resizing. Run it after layout, since getHeight is 0 before that.
 */
package com.obvanix.trailer.ui;

import android.widget.RelativeLayout;

class HeaderMeasureRunnable implements Runnable {

    final OneCastInfoActivity activity;

    HeaderMeasureRunnable(OneCastInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.baseHeaderHeight = activity.headerLayout.getHeight();
        activity.headerLayoutParams = (RelativeLayout.LayoutParams) activity.headerLayout
                .getLayoutParams();
    }

}
