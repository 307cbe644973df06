package com.obvanix.trailer.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class CastInfoSearchEditorListener implements TextView.OnEditorActionListener{
    final CastInfoSearch search;
    CastInfoSearchEditorListener(CastInfoSearch search){
        this.search = search;
    }

    /**
     * Any editor action runs a search, even with empty text, and the event is always consumed. A
     * hardware Enter key searches on its key down only, not again on its key up.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId,
                                  KeyEvent event) {
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN)
            return true;
        String query = search.searchEdit.getText().toString();
        search.search(query);
        return true;
    }
}
