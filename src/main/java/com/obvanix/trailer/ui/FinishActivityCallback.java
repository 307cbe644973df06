/*
 * Closes the register view's activity once an account request answers, whatever error code comes
 * back.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.account.AccountProxy.AccountProxyCallback;

class FinishActivityCallback implements AccountProxyCallback{
	final RegisterView view;
	FinishActivityCallback(RegisterView view) {
		this.view = view;
	}

    @Override
    public void onResult(int errorCode) {
		view.mActivity.finish();
    }    	
}
