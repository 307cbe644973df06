/*
 * Finishes the user-info activity when logout completes, whatever the result code is.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.account.AccountProxy.AccountProxyCallback;

class LogoutCallback implements AccountProxyCallback {
	final UserInfoClickListener parent;
	
	LogoutCallback(UserInfoClickListener p) {
		parent = p;
	}
	
	@Override
	public void onResult(int result) {
		parent.activity.finish();
	}
}
