/*
 * Starts a direct share to Sina through the activity, reached via the share popup listener.
 */
package com.obvanix.trailer.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.umeng.socialize.bean.SHARE_MEDIA;

class SinaShareClickListener implements OnClickListener {
	final SharePopupClickListener parent;
	
	SinaShareClickListener(SharePopupClickListener p) {
		parent = p;
	}
	
	@Override
	public void onClick(View v) {
		parent.activity.shareDirect(SHARE_MEDIA.SINA);
	}
}
