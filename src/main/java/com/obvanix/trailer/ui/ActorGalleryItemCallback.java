/*
 * Receives clicks on actor gallery rows, with the row view and position.
 */
package com.obvanix.trailer.ui;

import android.view.View;

public interface ActorGalleryItemCallback {
    void onItemClick(View view, int position);
}
