/*
 * Click handler that starts SearchActivity from the main activity with an explicit intent,
 * whichever view was clicked.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.view.View;

class SearchNavigationClickListener implements View.OnClickListener {
    final MainActivity activity;

    SearchNavigationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }
}
