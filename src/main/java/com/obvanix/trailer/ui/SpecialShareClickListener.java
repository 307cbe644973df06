/*
 * Calls SpecialActivity.share when the view this listener is attached to is clicked. The listener
 * holds no state besides the activity.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class SpecialShareClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.share();
    }

    final SpecialActivity activity;

    SpecialShareClickListener(SpecialActivity activity) {
        super();
        this.activity = activity;
    }

}
