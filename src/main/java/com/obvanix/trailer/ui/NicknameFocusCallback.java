/*
 * Handles the nickname check started when the field loses focus, in the same way as the typing
 * check. Code 9 turns the field red, refocuses it and shows the mapped message, and code 8 sets
 * nicknameAvailable.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.account.AccountProxy.AccountProxyCallback;
import com.obvanix.trailer.utils.ErrorMessages;

class NicknameFocusCallback  implements AccountProxyCallback{
	final NicknameFocusListener listener;
	NicknameFocusCallback(NicknameFocusListener listener) {
		this.listener = listener;
	}
	@Override
	public void onResult(int errorCode) {
		if(errorCode == 9) {
			listener.view.nicknameEdit.setTextColor(listener.view.getContext().getResources().getColor(R.color.input_error_text));
			// The field is made focusable in both modes before requestFocus, since a view that is
			// not focusable cannot take focus.
			listener.view.nicknameEdit.setFocusable(true);
			listener.view.nicknameEdit.setFocusableInTouchMode(true);
			listener.view.nicknameEdit.requestFocus();
			listener.view.showError(ErrorMessages.getErrorMessage(listener.view.getContext(), errorCode));
		} else if (errorCode == 8) {
			listener.view.nicknameAvailable = true;
		}
	}
}
