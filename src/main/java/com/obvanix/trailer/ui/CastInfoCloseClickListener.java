/*
 * Click handler that finishes the cast-info activity it was built with, whichever view was
 * clicked.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class CastInfoCloseClickListener implements View.OnClickListener {
    final CastInfoActivity activity;

    CastInfoCloseClickListener(CastInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
