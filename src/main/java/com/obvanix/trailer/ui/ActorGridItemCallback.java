/*
 * Receives clicks on actor grid rows, with the row view and position.
 */
package com.obvanix.trailer.ui;

import android.view.View;

public interface ActorGridItemCallback {
    void onItemClick(View view, int position);
}
