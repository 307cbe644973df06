/*
 * Passes the clicked view's tag, as text, to the label item's listener, then turns that view's
 * text white unless the item's maxLines is 1.
 */
package com.obvanix.trailer.widget;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

class LabelItemClickListener implements View.OnClickListener {

	final LabelItem labelItem;
	LabelItemClickListener(LabelItem labelItem) {
		this.labelItem = labelItem;
	}

	@Override
	public void onClick(View v) {
		labelItem.listener.onValueSelected(v.getTag().toString());
		if(labelItem.maxLines != 1) {
			((TextView)v).setTextColor(Color.WHITE);
		}
	}

}
