/*
 * Finishes SpecialActivity when the view this listener is attached to is clicked.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class SpecialCloseListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        activity.finish();
    }

    final SpecialActivity activity;

    SpecialCloseListener(SpecialActivity activity) {
        super();
        this.activity = activity;
    }
}
