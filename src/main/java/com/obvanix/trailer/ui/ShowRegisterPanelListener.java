/*
 * On click, hides the login panel, shows the register panel and hands it to verticalRun.
 * ShowLoginFromRegisterListener does the reverse.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class ShowRegisterPanelListener implements View.OnClickListener {
    final LoginActivity activity;

    ShowRegisterPanelListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loginView.setVisibility(View.GONE);
        activity.registerView.setVisibility(View.VISIBLE);
        activity.verticalRun(activity.registerView);
    }
}
