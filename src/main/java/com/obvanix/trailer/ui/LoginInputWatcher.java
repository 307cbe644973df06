/*
 * Watches the login fields. After each text change it reads both the account and password fields
 * and enables the login button only when neither is empty. Enabling also hides the error text and
 * restores the normal field colours that a failed login replaced.
 */
package com.obvanix.trailer.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.obvanix.trailer.R;

class LoginInputWatcher implements TextWatcher {
    final LoginView view;

    LoginInputWatcher(LoginView view) {
        this.view = view;
    }

    /**
     * Left empty, as is onTextChanged; only afterTextChanged acts.
     */
    @Override
    public void beforeTextChanged(CharSequence s,
                                  int start,
                                  int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s,
                              int start,
                              int before,
                              int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String account = view.accountEdit.getEditableText().toString();
        String password = view.passwordEdit.getEditableText().toString();
        // Whitespace counts as text, so a single space in each field enables the button.
        if (account.isEmpty() ||
                password.isEmpty()) {
            view.loginButton.setEnabled(false);
        } else {
            view.loginButton.setEnabled(true);
            view.loginButton.setAlpha(1.0f);
            view.errorText.setVisibility(View.GONE);
            // Undoes the editText_error_color that AccountLoginCallback sets on errors 1 and 2.
            view.accountEdit.setTextColor(view.getResources().getColor(R.color.editText_color));
            view.passwordEdit.setTextColor(view.getResources().getColor(R.color.editText_color));
        }
    }
}
