/*
 * Closes UserInfoActivity when its back control is clicked.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class UserInfoBackListener implements View.OnClickListener {
    final UserInfoActivity activity;
    UserInfoBackListener(UserInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
