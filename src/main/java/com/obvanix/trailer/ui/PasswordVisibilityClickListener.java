package com.obvanix.trailer.ui;

import android.view.View;

class PasswordVisibilityClickListener implements View.OnClickListener
{
    final ResetAccountView resetView;
    
    PasswordVisibilityClickListener(ResetAccountView paramResetAccountView)
    {
      this.resetView = paramResetAccountView;
    }
    
    /**
     * Only passwordInput's type is read. confirmPasswordInput is always set to the same type, so
     * the two fields switch together.
     */
    public void onClick(View paramView)
    {
      // 144 = visible password text, 129 = hidden password text
      if (this.resetView.passwordInput.getInputType() == 144)
      {
          this.resetView.passwordToggleIcon.setImageResource(2130837594);
          this.resetView.passwordInput.setInputType(129);
          this.resetView.confirmPasswordInput.setInputType(129);
        return;
      }
      // Any type other than 144 counts as hidden here and is made visible.
      this.resetView.passwordInput.setInputType(144);
      this.resetView.confirmPasswordInput.setInputType(144);
      this.resetView.passwordToggleIcon.setImageResource(2130837589);
    }
}
