/*
 * Finishes the cast search screen when its back control is clicked.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class CastInfoSearchBackListener implements View.OnClickListener{
    final CastInfoSearch search;
    CastInfoSearchBackListener(CastInfoSearch search){
        this.search = search;
    }
    @Override
    public void onClick(View v) {
        search.finish();
    }
}
