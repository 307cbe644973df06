/*
 * Dismisses the share popup it was given when the close button is tapped. It checks isShowing
 * first, so a popup that is already closed is left alone.
 */
package com.obvanix.trailer.ui;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

class SharePopupCloseClickListener implements OnClickListener {
	final SharePopupClickListener parent;
	final PopupWindow window;
	
	SharePopupCloseClickListener(SharePopupClickListener p, PopupWindow w) {
		parent = p;
		window = w;
	}
	
	@Override
	public void onClick(View v) {
		if (window.isShowing()) {
			window.dismiss();
		}
	}
}
