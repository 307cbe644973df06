package com.obvanix.trailer.ui;

import android.view.View;

class SpecialRefreshListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // The click calls share() on the activity. No data is reloaded here.
        activity.share();
    }

    final SpecialActivity activity;

    SpecialRefreshListener(SpecialActivity activity2) {
        super();
        this.activity = activity2;
    }

}
