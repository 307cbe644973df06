/*
 * Any click on the attached view finishes OneCastInfoActivity, closing the cast page.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final OneCastInfoActivity activity;

    FinishClickListener(OneCastInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
