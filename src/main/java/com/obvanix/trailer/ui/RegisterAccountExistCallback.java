/*
 * Acts on the answer to the account-exists query. Code 3 shows the mapped error and turns the
 * phone field red. Code 5 starts the resend countdown and asks SMSSDK for a verification code,
 * with events reported to the view's sendMessageHandler.
 */
package com.obvanix.trailer.ui;

import android.util.Log;

import cn.smssdk.SMSSDK;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.account.AccountProxy.AccountProxyCallback;
import com.obvanix.trailer.utils.ErrorMessages;

import java.util.Timer;

class RegisterAccountExistCallback implements AccountProxyCallback {
	final AccountCheckClickListener listener;
	final String account;
	
	RegisterAccountExistCallback(AccountCheckClickListener listener, String account) {
		this.listener = listener;
		this.account = account;
	}
	
	@Override
    public void onResult(int errorCode) {

		Log.d("ROBIN", "errorCode="+errorCode);

		if (errorCode == 3) {
       	    listener.view.showError(ErrorMessages.getErrorMessage(listener.view.getContext(), errorCode));
    	    listener.view.phoneEdit.setTextColor(listener.view.getResources().getColor(R.color.input_error_text)); 
    	} 
    	
    	
    	if (errorCode == 5) {
    	    // The countdown task runs at once on a new Timer, alongside the SMS request rather
    	    // than after it.
    	    new Timer().schedule(new SmsCountdownTask(this), 0);  
    		SMSSDK.getVerificationCode("86", account, listener.view.sendMessageHandler);
    	} 
    
    }
};
