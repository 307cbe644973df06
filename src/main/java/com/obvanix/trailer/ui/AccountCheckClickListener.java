/*
 * Reads the trimmed phone text when the check button is clicked and validates it with the view. A
 * valid number is sent to AccountProxy to ask whether the account exists, and the answer goes to
 * RegisterAccountExistCallback.
 */
package com.obvanix.trailer.ui;

import android.view.View;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.account.AccountProxy;

class AccountCheckClickListener implements View.OnClickListener {
	final RegisterView view;
	AccountCheckClickListener(RegisterView view) {
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		final String account = view.phoneEdit.getText().toString().trim();
        if (view.isValidPhone(account)) {         	
        	AccountProxy.isAccountExist(view.getContext(), account, new RegisterAccountExistCallback(this, account));
        } else {
        	// An invalid number never reaches the server; only the format error is shown.
        	view.showError(R.string.register_account_format_error);
        }		
	}
}
