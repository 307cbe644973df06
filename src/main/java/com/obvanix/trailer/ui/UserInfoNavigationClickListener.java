/*
 * Click handler that starts UserInfoActivity from the main activity with an explicit intent,
 * whichever view was clicked.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.view.View;

class UserInfoNavigationClickListener implements View.OnClickListener {
    final MainActivity activity;

    UserInfoNavigationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, UserInfoActivity.class);
        activity.startActivity(intent);
    }
}
