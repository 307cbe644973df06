/*
 * Accepts item clicks from an AdapterView and does nothing with them, so tapping an item starts no
 * action.
 */
package com.obvanix.trailer.ui;

import android.view.View;
import android.widget.AdapterView;

class NoOpItemClickListener implements AdapterView.OnItemClickListener {

    final OneCastInfoActivity activity;

    NoOpItemClickListener(OneCastInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
    }

}
