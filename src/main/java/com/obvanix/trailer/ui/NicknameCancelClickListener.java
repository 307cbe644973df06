/*
 * Finishes the nickname screen without calling setResult, so the caller gets no nickname.
 */
package com.obvanix.trailer.ui;

import android.view.View;
import android.view.View.OnClickListener;

class NicknameCancelClickListener implements OnClickListener {
	final ModifyNicknameActivity activity;
	
	NicknameCancelClickListener(ModifyNicknameActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
