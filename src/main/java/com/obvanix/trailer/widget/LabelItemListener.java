/*
 * Callbacks for a label item: more and cancel clicks, and a chosen value.
 */
package com.obvanix.trailer.widget;

import android.view.View;

public interface LabelItemListener {
	void onMoreClicked(View v);
	void onCancelClicked(View v);
	void onValueSelected(String value);
}
