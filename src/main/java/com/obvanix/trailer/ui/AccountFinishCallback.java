/*
 * Closes the reset view's activity as soon as the account operation reports back, whatever result
 * code it gets.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.account.AccountProxy.AccountProxyCallback;

class AccountFinishCallback implements AccountProxyCallback
{
    final ResetAccountView resetView;
    
    AccountFinishCallback(ResetAccountView paramResetAccountView)
    {
      this.resetView = paramResetAccountView;
    }
    
    public void onResult(int paramInt)
    {
      this.resetView.mActivity.finish();
    }
}
