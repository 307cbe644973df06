package com.obvanix.trailer.ui;

import android.view.View;

class ShowMainPanelFromSecondListener implements View.OnClickListener {
    final LoginActivity activity;

    ShowMainPanelFromSecondListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reverses ShowSecondPanelListener: hides the reset-account panel and brings back the
        // login panel.
        activity.resetAccountView.setVisibility(View.GONE);
        activity.loginView.setVisibility(View.VISIBLE);
        activity.verticalRun(activity.loginView);
    }
}
