/*
 * Finishes registration once a nickname check answers. Code 9 puts the nickname field into its
 * red, focused error state and shows the mapped message, while code 8 marks the nickname available
 * and then calls doRegister.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.account.AccountProxy.AccountProxyCallback;
import com.obvanix.trailer.utils.ErrorMessages;

class RegisterAccountCallback implements AccountProxyCallback{

	final RegisterView view;
	RegisterAccountCallback(RegisterView view) {
		this.view = view;
	}
	@Override
	public  void onResult(int errorCode) {
		if(errorCode == 9) {
			view.nicknameEdit.setTextColor(view.getContext().getResources().getColor(R.color.input_error_text));
			view.nicknameEdit.setFocusable(true);
			view.nicknameEdit.setFocusableInTouchMode(true);
			view.nicknameEdit.requestFocus();
			view.showError(ErrorMessages.getErrorMessage(view.getContext(), errorCode));
		} else if(errorCode == 8) {
			view.nicknameAvailable = true;
			// Any other code does nothing, so registration does not go on from here.
			view.doRegister();
		} 
	}
 }
