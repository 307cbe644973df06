/*
 * Submits the SMS code for the reset flow. It toggles the soft keyboard, rejects a code shorter
 * than four characters with error 7, and otherwise passes the trimmed phone number and code to
 * SMSSDK.submitVerificationCode. No result is read here; the method returns as soon as the call is
 * made.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.smssdk.SMSSDK;

import com.obvanix.trailer.utils.ErrorMessages;

class ResetSubmitClickListener implements View.OnClickListener
{
    final ResetAccountView resetView;
    
    ResetSubmitClickListener(ResetAccountView paramResetAccountView)
    {
      this.resetView = paramResetAccountView;
    }
    
    public void onClick(View paramView)
    {
      ((InputMethodManager)this.resetView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
      // Length is measured after trimming, so " 12 " counts as 2 and is rejected.
      if (this.resetView.codeEdit.getText().toString().trim().length() < 4)
      {
          this.resetView.showError(ErrorMessages.getErrorMessage(this.resetView.getContext(), 7));
        return;
      }
      SMSSDK.submitVerificationCode("86", this.resetView.phoneEdit.getText().toString().trim(), this.resetView.codeEdit.getText().toString().trim());
    }
}
