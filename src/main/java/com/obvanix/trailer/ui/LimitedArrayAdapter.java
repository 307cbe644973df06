/*
 * Caps an ArrayAdapter of strings at five visible entries.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

class LimitedArrayAdapter extends ArrayAdapter<String> {
	final SearchFromNameActivity activity;
	LimitedArrayAdapter(SearchFromNameActivity activity, Context context, int resource,
			List<String> objects) {
		super(context, resource, objects);
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// getCount returns min(size, 5). A list of 8 strings shows 5 and a list of 3 shows 3, and
		// the backing list is not trimmed.
		return (super.getCount()<5)?super.getCount():5;
	}
}
