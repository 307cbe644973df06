/*
 * Checks the nickname with the server when its field loses focus. The call is skipped when the
 * text is empty or when an earlier check already found the nickname available.
 */
package com.obvanix.trailer.ui;

import android.view.View;

import com.obvanix.trailer.service.account.AccountProxy;

class NicknameFocusListener implements View.OnFocusChangeListener {
	final RegisterView view;
	NicknameFocusListener(RegisterView view) {
		this.view = view;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
        String nickname = view.nicknameEdit.getEditableText().toString();
        if(!hasFocus && !view.nicknameAvailable && !nickname.isEmpty()) {						
            AccountProxy.checkNicknameExist(view.getContext(), nickname, new NicknameFocusCallback(this));
        }
	}
}
