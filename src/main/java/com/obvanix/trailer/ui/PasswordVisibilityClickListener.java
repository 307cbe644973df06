package com.obvanix.trailer.ui;

import android.view.View;

import com.obvanix.trailer.R;

class PasswordVisibilityClickListener implements View.OnClickListener
{
    final ResetAccountView resetView;
    
    PasswordVisibilityClickListener(ResetAccountView paramResetAccountView)
    {
      this.resetView = paramResetAccountView;
    }
    
    /**
     * Only passwordEdit's type is read. confirmEdit is always set to the same type, so
     * the two fields switch together.
     */
    public void onClick(View paramView)
    {
      // 144 = visible password text, 129 = hidden password text
      if (this.resetView.passwordEdit.getInputType() == 144)
      {
          this.resetView.passwordVisibilityButton.setImageResource(R.drawable.btn_show_pw);
          this.resetView.passwordEdit.setInputType(129);
          this.resetView.confirmEdit.setInputType(129);
        return;
      }
      // Any type other than 144 counts as hidden here and is made visible.
      this.resetView.passwordEdit.setInputType(144);
      this.resetView.confirmEdit.setInputType(144);
      this.resetView.passwordVisibilityButton.setImageResource(R.drawable.btn_hide_pw);
    }
}
