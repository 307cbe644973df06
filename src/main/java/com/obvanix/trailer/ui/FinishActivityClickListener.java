/*
 * Click handler that finishes the activity held by the given LoginView, whatever view was clicked.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
    final LoginView view;

    FinishActivityClickListener(LoginView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.mActivity.finish();
    }
}
