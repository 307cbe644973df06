/*
 * On click, hides the login panel, shows the reset-account panel and hands it to verticalRun.
 * ShowLoginFromResetListener does the reverse.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class ShowResetPanelListener implements View.OnClickListener {
    final LoginActivity activity;

    ShowResetPanelListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loginView.setVisibility(View.GONE);
        activity.resetAccountView.setVisibility(View.VISIBLE);
        activity.verticalRun(activity.resetAccountView);
    }
}
