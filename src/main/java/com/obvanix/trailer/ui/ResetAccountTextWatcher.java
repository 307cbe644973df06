/*
 * Clears the error display as the user edits the reset form. It finds which of the four fields the
 * changed text belongs to, returns that field to the normal input color, and hides errorText. One
 * watcher can serve all four fields because the Editable is matched by identity.
 */
package com.obvanix.trailer.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.obvanix.trailer.R;

class ResetAccountTextWatcher implements TextWatcher
{
    final ResetAccountView resetView;
    
    ResetAccountTextWatcher(ResetAccountView paramResetAccountView)
    {
      this.resetView = paramResetAccountView;
    }
    
    public void afterTextChanged(Editable paramEditable)
    {
      // This is a reference comparison, not a text one. Each EditText hands watchers its own
      // Editable, so two fields with equal text still match only their own branch. Text matching
      // no field still hides errorText.
      if (this.resetView.phoneEdit.getEditableText() == paramEditable)
      {
          this.resetView.phoneEdit.setTextColor(this.resetView.getResources().getColor(R.color.input_text));
      }
      else if (this.resetView.codeEdit.getEditableText() == paramEditable)
      {
          this.resetView.codeEdit.setTextColor(this.resetView.getResources().getColor(R.color.input_text));
      }
      else if (this.resetView.passwordEdit.getEditableText() == paramEditable)
      {
          this.resetView.passwordEdit.setTextColor(this.resetView.getResources().getColor(R.color.input_text));
      }
      else if (this.resetView.confirmEdit.getEditableText() == paramEditable)
      {
          this.resetView.confirmEdit.setTextColor(this.resetView.getResources().getColor(R.color.input_text));
      }
      this.resetView.errorText.setVisibility(View.GONE);
    }
    
    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
    }
    
    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
    }
}
