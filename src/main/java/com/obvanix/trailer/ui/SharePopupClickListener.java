/*
 * Builds and shows a full-screen share popup on each tap. It inflates the share layout and starts
 * the entrance animation on all four buttons. It then shows the popup at the bottom of the
 * activity window. Finally it wires the close button to dismiss the popup and each platform button
 * to a share listener. Those listeners reach the activity through this listener's activity field.
 * Every tap creates a new popup and new listeners.
 */
package com.obvanix.trailer.ui;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.obvanix.trailer.R;

class SharePopupClickListener implements OnClickListener {
	final MoviePlayActivity activity;
	
	SharePopupClickListener(MoviePlayActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(View v) {
		LayoutInflater inflater = LayoutInflater.from(activity.mContext);
		View layout = inflater.inflate(R.layout.qc_share_popup, null);
		ImageView weixinButton = (ImageView)layout.findViewById(R.id.weixin_button);
		ImageView weixinCircleButton = (ImageView)layout.findViewById(R.id.weixin_circle_button);
		ImageView sinaButton = (ImageView)layout.findViewById(R.id.sina_button);
		ImageView closeButton = (ImageView)layout.findViewById(R.id.close_button);
		
		activity.playEntranceAnimation(closeButton);
		activity.playEntranceAnimation(weixinButton);
		activity.playEntranceAnimation(sinaButton);
		activity.playEntranceAnimation(weixinCircleButton);
		
		// The final argument true makes the popup focusable, so it takes input focus from the
		// activity while it is shown.
		final PopupWindow shareOption = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		shareOption.setTouchable(true);
	    // A background has to be set for outside touches to dismiss the popup. This one is fully
	    // transparent.
	    shareOption.setBackgroundDrawable(new ColorDrawable(0x00000000));
	    shareOption.setOutsideTouchable(true);
	    
	    // The activity's own window anchors the popup: an inflated copy would have no window token.
	    View parentView = activity.getWindow().getDecorView();
	    shareOption.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);

        // Listeners are attached after the popup is shown. Each one keeps this listener to reach
        // the activity.
        closeButton.setOnClickListener(new SharePopupCloseClickListener(this, shareOption));
        weixinButton.setOnClickListener(new WeixinShareClickListener(this));
        weixinCircleButton.setOnClickListener(new WeixinCircleShareClickListener(this));
        sinaButton.setOnClickListener(new SinaShareClickListener(this));
	}
}
