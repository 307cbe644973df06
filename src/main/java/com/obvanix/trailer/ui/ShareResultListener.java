/*
 * Shows a toast when a share completes. Code 200 shows the success text. Any other code shows a
 * failure text that includes the code, with an extra note for code -101.
 */
package com.obvanix.trailer.ui;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class ShareResultListener implements SnsPostListener {
	final MoviePlayActivity activity;
	
	ShareResultListener(MoviePlayActivity a) {
		activity = a;
	}
	
	@Override
	public void onStart() {
	}
	
	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
		// The success text is the default, and the else branch replaces it for any code other than
		// 200.
		String showText = "分享成功.";
		if(eCode == 200){
			showText = "分享成功.";
		}else{
			String eMsg = "";
            if(eCode == -101){
                eMsg = "没有授权";
            }
			// For example, code -101 gives the failure text with [-101] followed by the note, and
			// code 500 gives [500] with an empty note.
			showText = "分享失败[" + eCode + "] " + eMsg;
		}
		Toast.makeText(activity.mContext, showText , Toast.LENGTH_SHORT).show();
	}
	
}
