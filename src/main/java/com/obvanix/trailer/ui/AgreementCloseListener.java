/*
 * Click listener that closes the AgreementActivity it was built with by calling finish on it.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class AgreementCloseListener implements View.OnClickListener {
    final AgreementActivity activity;

    AgreementCloseListener(AgreementActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
