/*
 * Password-reset form for phone accounts, with the same structure as the sign-up view but a
 * confirmation field in place of the nickname. The constructor inflates the layout, attaches a
 * visibility toggle, a code-sending button, one watcher shared by four fields and a submit
 * listener, and registers an SMS SDK event handler. submitReset checks that the two passwords
 * match, then the phone format, then the password length, before asking AccountProxy.modifyPW to
 * change the password with ResetPasswordResponseHandler. onResult reacts to a result code, and on
 * success it logs in with the new password, which needs setActivity to have been called.
 */
package com.obvanix.trailer.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.OnSendMessageHandler;
import cn.smssdk.SMSSDK;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.account.AccountProxy;
import com.obvanix.trailer.service.account.UserLoginInfo;
import com.obvanix.trailer.utils.ErrorMessages;

public class ResetAccountView extends RelativeLayout {
    private static final String TAG = "ResetAccountView";

    /**
     * Package-private so the listener and handler classes that receive this view can read and
     * change these fields.
     */
    final EditText phoneEdit;
    final EditText passwordEdit;
    final EditText confirmEdit;
    final EditText codeEdit;
    final TextView sendCodeButton;
    final ImageView passwordVisibilityButton;
    private final View backButton;
    private final TextView submitButton;
    final TextView errorText;
    OnSendMessageHandler sendMessageHandler;
    Handler handler;

    Activity mActivity;

    /**
     * Static, so a single count is shared by every ResetAccountView in the process.
     */
    static int resetCount = 0;


    /**
     * One watcher instance is attached to the phone, code, password and confirmation fields.
     */
    private TextWatcher textWatcher = new ResetAccountTextWatcher(this);
    final ResetSmsEventHandler smsHandler = new ResetSmsEventHandler(this);

    public ResetAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.reset_view_layout, this);
        // The reset layout uses the same ids as the sign-up layout for the shared fields.
        phoneEdit = (EditText) findViewById(R.id.register_phone_edit);
        codeEdit = (EditText) findViewById(R.id.register_code_edit);
        passwordEdit = (EditText) findViewById(R.id.ps_password_edit);
        passwordVisibilityButton = (ImageView) findViewById(R.id.register_password_visibility);
        passwordVisibilityButton.setOnClickListener(new PasswordVisibilityClickListener(this));
        confirmEdit = (EditText) findViewById(R.id.reset_confirm_edit);
        errorText = (TextView) findViewById(R.id.ps_error_text);
        sendCodeButton = (TextView) findViewById(R.id.register_get_code);
        sendCodeButton.setOnClickListener(new ResetAccountCheckClickListener(this));
        phoneEdit.addTextChangedListener(textWatcher);
        codeEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
        confirmEdit.addTextChangedListener(textWatcher);
        backButton = findViewById(R.id.back_btn);
        handler = new ResetAccountHandler(this);
        // The SDK is initialised and the handler registered each time a ResetAccountView is built.
        SMSSDK.initSDK(context, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        SMSSDK.registerEventHandler(smsHandler);
        submitButton = (TextView)findViewById(R.id.reset_register_button);
        submitButton.setOnClickListener(new ResetSubmitClickListener(this));
    }

    public boolean isValidPhone(String phoneNumber) {

        // Requires exactly 11 digits and nothing else, e.g. "12345678901" passes and "1234567890"
        // fails.
        String regex1 = "^\\d{11}";

        if (phoneNumber.matches(regex1)) {

            return true;

        } else {

            return false;

        }
    }
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * The order matters: a password mismatch is reported before a bad phone number, so phone "123"
     * with mismatched passwords shows only the confirmation message.
     */
    final void submitReset() {
        String phoneNumber = phoneEdit.getText().toString().trim();
        String psContent = passwordEdit.getText().toString().trim();
        String confirm = confirmEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();

        // Both values are trimmed first, so "secret1 " and "secret1" count as a match.
        if (!confirm.equals(psContent)) {
            showError(R.string.tip_password_confirm);
            return;
        }
        if (!isValidPhone(phoneNumber)) {
            phoneEdit.setTextColor(getResources().getColor(R.color.color_red));
            phoneEdit.setFocusable(true);
            phoneEdit.setFocusableInTouchMode(true);
            phoneEdit.requestFocus();
            showError(R.string.tip_phone_error);
            return;
        }
        // Passwords shorter than 6 characters after trimming are rejected with the password field
        // highlighted.
        if (psContent == null || psContent.length() < 6) {
            passwordEdit.setTextColor(getResources().getColor(R.color.color_red));
            passwordEdit.setFocusable(true);
            passwordEdit.setFocusableInTouchMode(true);
            passwordEdit.requestFocus();
            showError(R.string.tip_password_short);
            return;
        }

        // Account type 4 matches login(). The code was checked with the SMS SDK before this runs.
        AccountProxy.modifyPW(getContext(), 4, phoneNumber, psContent,
                code, new ResetPasswordResponseHandler(this));
    }

    final void showError(String info) {
        errorText.setText(info);
        errorText.setVisibility(VISIBLE);
    }

    final void showError(int resId) {
        errorText.setText(resId);
        errorText.setVisibility(VISIBLE);
    }

    final void showToast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public void onResult(int i) {
        // 0 means success; 1 highlights the phone field and 7 the code field, and every other code
        // only shows its message.
        if (i == 0) {
            Toast.makeText(getContext(), R.string.reset_success, Toast.LENGTH_SHORT).show();
            login();
        } else if (i == 1) {
            phoneEdit.setTextColor(getResources().getColor(R.color.color_red));
            phoneEdit.setFocusable(true);
            phoneEdit.setFocusableInTouchMode(true);
            phoneEdit.requestFocus();
            // The message is looked up by the same result code.
            showError(ErrorMessages.getErrorMessage(getContext(), i));
        } else if (i == 7){
            codeEdit.setTextColor(getResources().getColor(R.color.color_red));
            codeEdit.setFocusable(true);
            codeEdit.setFocusableInTouchMode(true);
            codeEdit.requestFocus();
            showError(ErrorMessages.getErrorMessage(getContext(), i));
        } else {
            showError(ErrorMessages.getErrorMessage(getContext(), i));
        }
    }

    public void setBackOnClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    /**
     * Logs in with the phone and the new password still in the fields, using account type 4;
     * mActivity must already have been set through setActivity.
     */
    private void login(){
        String phoneNumber = phoneEdit.getText().toString().trim();
        String psContent = passwordEdit.getText().toString().trim();
        UserLoginInfo loginInfo = new UserLoginInfo();
        loginInfo.setUserName(phoneNumber);
        loginInfo.setPwdHash(psContent);
        loginInfo.setAccountType(4);
        AccountProxy.login(this.mActivity, loginInfo, new AccountFinishCallback(this));
    }

}
