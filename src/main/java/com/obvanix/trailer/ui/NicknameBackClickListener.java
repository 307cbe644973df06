/*
 * Finishes the nickname screen without calling setResult, so no "value" extra goes back.
 */
package com.obvanix.trailer.ui;

import android.view.View;
import android.view.View.OnClickListener;

class NicknameBackClickListener implements OnClickListener {
	final ModifyNicknameActivity activity;
	
	NicknameBackClickListener(ModifyNicknameActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
