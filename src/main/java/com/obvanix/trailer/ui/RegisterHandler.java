/*
 * Receives register-screen messages on the thread that created it and updates the view. Message 0
 * runs doRegister, 1 shows the verification-code error, 123 shows the seconds left on the code
 * button and 124 makes the button clickable again with its normal label.
 */
package com.obvanix.trailer.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.obvanix.trailer.R;
import com.obvanix.trailer.utils.ErrorMessages;

class RegisterHandler extends Handler {
	final RegisterView view;
	RegisterHandler(RegisterView view) {
		super();
		this.view = view;
	}
	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0: {
			Log.d("ROBIN", "\u01f0\ufffd\ufffd\u05e2\ufffd\ufffd");
			view.doRegister();
		}
			break;
		case 1: {
			// 验证码错误
			view.showError(ErrorMessages.getErrorMessage(view.getContext(), 7));
		}
			break;
		case 123:
			view.verifyCodeButton.setText(msg.obj+"s");  
			break;
		case 124:
			view.verifyCodeButton.setClickable(true);	
			view.verifyCodeButton.setText(view.getResources().getString(R.string.get_verify_code));	
			break;
		
		default:
			break;
		}

		super.handleMessage(msg);
	}

}
