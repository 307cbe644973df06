/*
 * Acts on the account-exists reply in the reset flow. Code 5 shows error message 1 and paints the
 * phone field in the error color. Code 3 starts the resend countdown and asks SMSSDK for a
 * verification code for the checked number, with results sent to the view's sendMessageHandler.
 * Any other code is only logged.
 */
package com.obvanix.trailer.ui;

import android.util.Log;

import cn.smssdk.SMSSDK;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.account.AccountProxy.AccountProxyCallback;
import com.obvanix.trailer.utils.ErrorMessages;

import java.util.Timer;

class ResetAccountExistCallback implements AccountProxyCallback
{
    final ResetAccountCheckClickListener owner;
    final String account;
    ResetAccountExistCallback(ResetAccountCheckClickListener paramResetAccountCheckClickListener, String paramString)
    {
        this.owner = paramResetAccountCheckClickListener;
        this.account = paramString;
    }
    
    public void onResult(int errorCode)
    {
      Log.d("DEVLOG", "errorCode=" + errorCode);
        // The two checks are separate ifs, but a single code can match at most one of them.
        if (errorCode == 5)
        {
            this.owner.resetView.showError(ErrorMessages.getErrorMessage(this.owner.resetView.getContext(), 1));
            this.owner.resetView.phoneEdit.setTextColor(this.owner.resetView.getResources().getColor(R.color.input_error_text));
        }
        if (errorCode == 3)
        {
            // The delay is 0, so the countdown task runs at once on a newly created Timer's
            // thread.
            new Timer().schedule(new ResendCodeTimerTask(ResetAccountExistCallback.this), 0L);
            SMSSDK.getVerificationCode("86", this.account, this.owner.resetView.sendMessageHandler);
        }
    }
}
