/*
 * Starts a direct share to WeChat Moments (WEIXIN_CIRCLE) through the activity, reached via the
 * share popup listener.
 */
package com.obvanix.trailer.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.umeng.socialize.bean.SHARE_MEDIA;

class WeixinCircleShareClickListener implements OnClickListener {
	final SharePopupClickListener parent;
	
	WeixinCircleShareClickListener(SharePopupClickListener p) {
		parent = p;
	}
	
	@Override
	public void onClick(View v) {
		parent.activity.shareDirect(SHARE_MEDIA.WEIXIN_CIRCLE);
	}
}
