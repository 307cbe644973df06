/*
 * Clearing the search returns to the labels view, then empties the search field.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class CastInfoSearchClearListener implements View.OnClickListener {
    final CastInfoSearch search;
    CastInfoSearchClearListener(CastInfoSearch search){
        this.search = search;
    }
    @Override
    public void onClick(View v) {
        search.showLabelsView();
        search.searchEdit.setText("");
    }
}
