/*
 * Passes a selected label value to the shared search so that picking a label runs a search for it;
 * more and cancel clicks do nothing.
 */
package com.obvanix.trailer.ui;

import android.view.View;

import com.obvanix.trailer.widget.LabelItemListener;

class SearchListener  implements LabelItemListener {
    final CastInfoSearch search;
    SearchListener(CastInfoSearch search){
        this.search = search;
    }
	@Override
	public void onMoreClicked(View v) {
	}

    @Override
    public void onValueSelected(String value) {
        search.search(value);
    }

    @Override
    public void onCancelClicked(View v) {
    }
}
