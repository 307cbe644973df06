package com.obvanix.trailer.ui;

import android.view.View;

class ShowLoginFromResetListener implements View.OnClickListener {
    final LoginActivity activity;

    ShowLoginFromResetListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reverses ShowResetPanelListener: hides the reset-account panel and brings back the
        // login panel.
        activity.resetAccountView.setVisibility(View.GONE);
        activity.loginView.setVisibility(View.VISIBLE);
        activity.verticalRun(activity.loginView);
    }
}
