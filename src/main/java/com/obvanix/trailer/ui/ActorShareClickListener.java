/*
 * Forwards any click on its view to OneCastInfoActivity.shareActor and holds no state of its own.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class ActorShareClickListener implements View.OnClickListener {

    final OneCastInfoActivity activity;

    ActorShareClickListener(OneCastInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareActor();
    }

}
