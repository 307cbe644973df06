package com.obvanix.trailer.ui;

import android.view.View;

class ShowMainPanelFromFirstListener implements View.OnClickListener {
    final LoginActivity activity;

    ShowMainPanelFromFirstListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reverses ShowFirstPanelListener: hides the register panel and brings back the login
        // panel.
        activity.registerView.setVisibility(View.GONE);
        activity.loginView.setVisibility(View.VISIBLE);
        activity.verticalRun(activity.loginView);
    }
}
