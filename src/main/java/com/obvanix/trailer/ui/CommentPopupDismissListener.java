/*
 * When the comment popup closes, asks the activity to close the soft keyboard and sets window
 * alpha back to 1, which draws the window fully opaque.
 */
package com.obvanix.trailer.ui;

import android.view.WindowManager;
import android.widget.PopupWindow.OnDismissListener;

class CommentPopupDismissListener implements OnDismissListener {
	final MoviePlayActivity activity;
	
	CommentPopupDismissListener(MoviePlayActivity a) {
		activity = a;
	}
	
	@Override
	public void onDismiss() {
		activity.showSoftInput(activity.commentEditText, "close");
		WindowManager.LayoutParams windowLayout = activity.getWindow().getAttributes();
		windowLayout.alpha = 1f;
		activity.getWindow().setAttributes(windowLayout);
	}
}
