/*
 * Watches the register screen's inputs. After any edit, the edited field's text colour goes back
 * to normal and the error text is hidden. A nickname edit also clears nicknameAvailable and, if
 * the text is not empty, starts a server check that NicknameCheckCallback answers.
 */
package com.obvanix.trailer.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.account.AccountProxy;

class RegisterTextWatcher implements TextWatcher {

	final RegisterView view;
	
	RegisterTextWatcher(RegisterView view) {
		this.view = view;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// One watcher serves several fields, so the edited field is found by comparing each
		// field's Editable with s by reference.
		if (view.phoneEdit.getEditableText() == s) {
			view.phoneEdit.setTextColor(view.getResources().getColor(R.color.input_text));
		} else if(view.codeEdit.getEditableText() == s) {
			view.codeEdit.setTextColor(view.getResources().getColor(R.color.input_text));			
		} else if(view.passwordEdit.getEditableText() == s) {
			view.passwordEdit.setTextColor(view.getResources().getColor(R.color.input_text));						
		} else if(view.nicknameEdit.getEditableText() == s) {
			view.nicknameEdit.setTextColor(view.getResources().getColor(R.color.input_text));
			
			// Cleared before the check, so the changed nickname counts as unchecked until code 8
			// comes back.
			view.nicknameAvailable = false;
			
            String nickname = view.nicknameEdit.getEditableText().toString();
            if(!nickname.isEmpty())
            	AccountProxy.checkNicknameExist(view.getContext(), nickname, new NicknameCheckCallback(this));													
		}
		view.errorText.setVisibility(View.GONE);
	}

}
