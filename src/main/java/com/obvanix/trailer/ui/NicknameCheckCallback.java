/*
 * Handles the nickname check started while the user types. Code 9 turns the nickname field red,
 * moves focus to it and shows the mapped error message, and code 8 records the nickname as
 * available.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.account.AccountProxy.AccountProxyCallback;
import com.obvanix.trailer.utils.ErrorMessages;

class NicknameCheckCallback implements AccountProxyCallback{
	final RegisterTextWatcher watcher;
	NicknameCheckCallback(RegisterTextWatcher watcher) {
		this.watcher = watcher;
	}
	@Override
	public  void onResult(int errorCode) {
		if(errorCode == 9) {
			watcher.view.nicknameEdit.setTextColor(watcher.view.getContext().getResources().getColor(R.color.input_error_text));
			watcher.view.nicknameEdit.setFocusable(true);
			watcher.view.nicknameEdit.setFocusableInTouchMode(true);
			watcher.view.nicknameEdit.requestFocus();
			watcher.view.showError(ErrorMessages.getErrorMessage(watcher.view.getContext(), errorCode));
		} else if (errorCode == 8) {
			// Any other code leaves nicknameAvailable false, as the watcher set it before starting
			// the check.
			watcher.view.nicknameAvailable = true;
		}
	}
};
