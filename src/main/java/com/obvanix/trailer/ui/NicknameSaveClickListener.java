/*
 * Returns the edited nickname to the caller as the "value" extra with RESULT_OK, then finishes the
 * screen.
 */
package com.obvanix.trailer.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class NicknameSaveClickListener implements OnClickListener {
	final ModifyNicknameActivity activity;
	
	NicknameSaveClickListener(ModifyNicknameActivity a) {
		activity = a;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("value", activity.inputEdit.getEditableText().toString());
		// setResult has to come before finish for the caller to receive this intent.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
