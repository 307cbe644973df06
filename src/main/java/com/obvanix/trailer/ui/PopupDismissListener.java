/*
 * Sets the activity's window alpha back to 1.0 when its popup is dismissed.
 */
package com.obvanix.trailer.ui;

import android.widget.PopupWindow.OnDismissListener;

class PopupDismissListener implements OnDismissListener {
	final ModifyUserInfoActivity activity;
	
	PopupDismissListener(ModifyUserInfoActivity a) {
		activity = a;
	}
	
	@Override
	public void onDismiss() {
		activity.setWindowAlpha(1.0f);
	}
}
