package com.obvanix.trailer.ui;

import android.view.View;

class ShowLoginFromRegisterListener implements View.OnClickListener {
    final LoginActivity activity;

    ShowLoginFromRegisterListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reverses ShowRegisterPanelListener: hides the register panel and brings back the login
        // panel.
        activity.registerView.setVisibility(View.GONE);
        activity.loginView.setVisibility(View.VISIBLE);
        activity.verticalRun(activity.loginView);
    }
}
