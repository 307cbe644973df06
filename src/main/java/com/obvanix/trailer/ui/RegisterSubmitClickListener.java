/*
 * Submits the typed verification code. The soft keyboard is toggled away first, and the code is
 * then checked locally. Codes under four characters show the code error, and longer ones go to
 * SMSSDK with the trimmed phone number; the result is not handled here.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.smssdk.SMSSDK;

import com.obvanix.trailer.utils.ErrorMessages;

class RegisterSubmitClickListener implements View.OnClickListener {
	final RegisterView view;
	RegisterSubmitClickListener(RegisterView view) {
		this.view = view;
	}
	@Override
    public void onClick(View v) {
    	InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);          

        //切换软键盘的开启与关闭状态
	    imm.toggleSoftInput(0,   
	            InputMethodManager.HIDE_NOT_ALWAYS);   

        String mcode = view.codeEdit.getText().toString().trim();
        
        // Length is counted after trimming, so " 123 " becomes 3 characters and is rejected
        // without a request.
        if(mcode.length() < 4) {        	
        	view.showError(ErrorMessages.getErrorMessage(view.getContext(), 7));
        } else {
        	String account = view.phoneEdit.getText().toString().trim();
        	SMSSDK.submitVerificationCode("86", account, mcode);
        }
        		
    }

}
