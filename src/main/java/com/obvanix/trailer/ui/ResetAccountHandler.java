/*
 * Applies messages from the SMS event handler and the resend countdown to the reset view. It is
 * built with the no-argument Handler constructor, so it runs on the looper of the thread that
 * creates it. 0 submits the reset, 1 shows error 7, 123 puts the seconds left on sendCodeButton,
 * and 124 makes the button clickable again with the get_security_code text.
 */
package com.obvanix.trailer.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.obvanix.trailer.R;
import com.obvanix.trailer.utils.ErrorMessages;

class ResetAccountHandler extends Handler
{
    final ResetAccountView resetView;
    
    ResetAccountHandler(ResetAccountView paramResetAccountView)
    {
      this.resetView = paramResetAccountView;
    }
    
    public void handleMessage(Message paramMessage)
    {
      switch (paramMessage.what)
      {
      case 0:
    	  Log.d("DEVLOG", "\u01f0\ufffd\ufffd\u05e2\ufffd\ufffd");
    	  resetView.submitReset();
      break;
      case 1:
    	  resetView.showError(ErrorMessages.getErrorMessage(resetView.getContext(), 7));
      break;
      case 123:
    	  // For example, obj 42 shows as "42s".
    	  resetView.sendCodeButton.setText(paramMessage.obj + "s");
      break;
      case 124:
    	  resetView.sendCodeButton.setClickable(true);
    	  resetView.sendCodeButton.setText(resetView.getResources().getString(R.string.get_security_code));
      break;
      // Codes not listed, including the 2 that ResetSmsEventHandler posts, are ignored.
      default:
      break;
      }
      super.handleMessage(paramMessage);
    }
}
