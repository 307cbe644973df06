/*
 * Checks the trimmed phone number with isValidPhone, then asks AccountProxy whether that account
 * exists. The reply goes to a ResetAccountExistCallback holding the same number. A number that
 * fails the check only shows a format toast and sends no request.
 */
package com.obvanix.trailer.ui;

import android.view.View;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.account.AccountProxy;

class ResetAccountCheckClickListener implements View.OnClickListener
{
    final ResetAccountView resetView;
    
    ResetAccountCheckClickListener(ResetAccountView paramResetAccountView)
    {
      this.resetView = paramResetAccountView;
    }
    
    public void onClick(View paramView)
    {
      String str = this.resetView.phoneEdit.getText().toString().trim();
      if (this.resetView.isValidPhone(str)) {
    	  AccountProxy.isAccountExist(this.resetView.getContext(), str, new ResetAccountExistCallback(ResetAccountCheckClickListener.this, str));
        return;
      }
      this.resetView.showToast(R.string.error_phone_number_format);
    }
}
