package com.obvanix.trailer.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * One watcher instance is shared by all four inputs; afterTextChanged tells them apart by
 * comparing the Editable by identity.
 */
class ResetAccountTextWatcher implements TextWatcher
{
    final ResetAccountView resetView;
    
    ResetAccountTextWatcher(ResetAccountView paramResetAccountView)
    {
      this.resetView = paramResetAccountView;
    }
    
    /**
     * Any edit resets that field's text colour. errorText is hidden even when the Editable matches
     * none of the four fields.
     */
    public void afterTextChanged(Editable paramEditable)
    {
      if (this.resetView.phoneInput.getEditableText() == paramEditable)
      {
          this.resetView.phoneInput.setTextColor(this.resetView.getResources().getColor(2131099719));
      }
      else if (this.resetView.codeInput.getEditableText() == paramEditable)
      {
          this.resetView.codeInput.setTextColor(this.resetView.getResources().getColor(2131099719));
      }
      else if (this.resetView.passwordInput.getEditableText() == paramEditable)
      {
          this.resetView.passwordInput.setTextColor(this.resetView.getResources().getColor(2131099719));
      }
      else if (this.resetView.confirmPasswordInput.getEditableText() == paramEditable)
      {
          this.resetView.confirmPasswordInput.setTextColor(this.resetView.getResources().getColor(2131099719));
      }
      // This runs for every edit, so typing in any field clears an error already on screen.
      this.resetView.errorText.setVisibility(View.GONE);
    }
    
    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
    }
    
    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
    }
}
