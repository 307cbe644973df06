/*
 * Phone-number sign-up form built as a custom layout: the constructor inflates it, finds the
 * fields, and attaches listener objects that each receive this view. A single text watcher covers
 * all four inputs, and an SMS SDK event handler is registered during construction. doRegister
 * validates the phone and password locally, then either rechecks the nickname or registers with
 * account type 4, naming this view as the callback. onResult reacts to the returned code, and on
 * success it logs in with the same phone and password. setActivity has to be called before a
 * successful sign-up, because login passes mActivity on.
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

public class RegisterView extends RelativeLayout implements AccountProxy.AccountProxyCallback {

    /**
     * Package-private, so the helper listener classes in this package that receive this view can
     * reach these views.
     */
    final TextView errorText;
    Activity mActivity;
    final EditText phoneEdit;
    final EditText passwordEdit;
    final EditText codeEdit;
    final EditText nicknameEdit;
    final TextView verifyCodeButton;
    final ImageView passwordToggleButton;
    private final View backButton;
    private final TextView submitButton;
    OnSendMessageHandler sendMessageHandler;
    Handler handler;
    /**
     * Static, so a single count is shared by every RegisterView in the process.
     */
    static int registerCount = 0;
    /**
     * Starts true; doRegister checks it to choose between registering at once and asking the
     * server about the nickname again.
     */
    boolean nicknameAvailable = true;
    /**
     * One watcher instance is attached to the phone, code, password and nickname fields.
     */
    private TextWatcher textWatcher = new RegisterTextWatcher(this);
    final SmsEventListener smsHandler = new SmsEventListener(this);

    public RegisterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as the root adds the layout's children here, so the
        // findViewById calls below search this view.
        inflater.inflate(R.layout.register_view_layout, this);
        phoneEdit = (EditText) findViewById(R.id.register_phone_edit);
        codeEdit = (EditText) findViewById(R.id.register_code_edit);
        passwordEdit = (EditText) findViewById(R.id.ps_password_edit);
        passwordToggleButton = (ImageView) findViewById(R.id.register_password_visibility);
        passwordToggleButton.setOnClickListener(new PasswordToggleListener(this));
        nicknameEdit = (EditText) findViewById(R.id.register_nickname_edit);
        nicknameEdit.setOnFocusChangeListener(new NicknameFocusListener(this));
        errorText = (TextView) findViewById(R.id.ps_error_text);
        verifyCodeButton = (TextView) findViewById(R.id.register_get_code);
        verifyCodeButton.setOnClickListener(new AccountCheckClickListener(this));
        phoneEdit.addTextChangedListener(textWatcher);
        codeEdit.addTextChangedListener(textWatcher);
        passwordEdit.addTextChangedListener(textWatcher);
        nicknameEdit.addTextChangedListener(textWatcher);
        backButton = findViewById(R.id.back_btn);
        handler = new RegisterHandler(this);
        // The SDK is initialised and the event handler registered each time a RegisterView is
        // built.
        SMSSDK.initSDK(context, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        SMSSDK.registerEventHandler(smsHandler);
        submitButton = (TextView)findViewById(R.id.register_button);
        submitButton.setOnClickListener(new RegisterSubmitClickListener(this));
    }

    public boolean isValidPhone(String phoneNumber) {

        // matches() must cover the whole string, so exactly 11 digits pass: "12345678901" passes,
        // while 10 digits or a leading "+" fail.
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
     * Checks run in order and stop at the first failure: phone format, then password length, then
     * the nickname path or the actual sign-up.
     */
    final void doRegister() {
        String phoneNumber = phoneEdit.getText().toString().trim();
        String psContent = passwordEdit.getText().toString().trim();
        String nickname = nicknameEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();

        // A bad phone number turns the phone field red, focuses it and shows the message.
        if (!isValidPhone(phoneNumber)) {
            phoneEdit.setTextColor(getResources().getColor(R.color.color_red));
            phoneEdit.setFocusable(true);
            phoneEdit.setFocusableInTouchMode(true);
            phoneEdit.requestFocus();
            showError(R.string.tip_phone_error);
            return;
        }
        // Passwords shorter than 6 characters after trimming fail, e.g. "abc12"; the code field is
        // not checked here.
        if (psContent == null || psContent.length() < 6) {
            passwordEdit.setTextColor(getResources().getColor(R.color.color_red));
            passwordEdit.setFocusable(true);
            passwordEdit.setFocusableInTouchMode(true);
            passwordEdit.requestFocus();
            showError(R.string.tip_password_short);
            return;
        }
        if (!nicknameAvailable) {
            // RegisterAccountCallback receives the nickname check result instead of registering
            // directly.
            AccountProxy.checkNicknameExist(getContext(), nickname, new RegisterAccountCallback(this));
        } else {
            // Account type 4 matches login(); because this view is the callback, the result code
            // arrives in onResult.
            AccountProxy.register(getContext(), 4, phoneNumber,
                    psContent, code, nickname, RegisterView.this);
        }
    }

    final void showError(String info) {
        errorText.setText(info);
        errorText.setVisibility(VISIBLE);
    }

    final void showError(int resId) {
        errorText.setText(resId);
        errorText.setVisibility(VISIBLE);
    }

    @Override
    public void onResult(int i) {
        // 0 means success; 3, 7 and 9 highlight the phone, code and nickname fields, and any other
        // code only shows its message.
        if (i == 0) {
            Toast.makeText(getContext(), R.string.register_success, Toast.LENGTH_SHORT).show();
            login();
        } else if (i == 3) {
            phoneEdit.setTextColor(getResources().getColor(R.color.color_red));
            phoneEdit.setFocusable(true);
            phoneEdit.setFocusableInTouchMode(true);
            phoneEdit.requestFocus();
            // The message text is looked up by the same code the server returned.
            showError(ErrorMessages.getErrorMessage(getContext(), i));
        } else if (i == 7){
            codeEdit.setTextColor(getResources().getColor(R.color.color_red));
            codeEdit.setFocusable(true);
            codeEdit.setFocusableInTouchMode(true);
            codeEdit.requestFocus();
            showError(ErrorMessages.getErrorMessage(getContext(), i));
        }else if (i == 9){
            nicknameEdit.setTextColor(getResources().getColor(R.color.color_red));
            nicknameEdit.setFocusable(true);
            nicknameEdit.setFocusableInTouchMode(true);
            nicknameEdit.requestFocus();
            showError(ErrorMessages.getErrorMessage(getContext(), i));
        } else {
            showError(ErrorMessages.getErrorMessage(getContext(), i));
        }
    }

    public void setBackOnClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }


    /**
     * Signs in with whatever phone and password are in the fields right now; mActivity must
     * already have been set through setActivity.
     */
    private void login(){
        String phoneNumber = phoneEdit.getText().toString().trim();
        String psContent = passwordEdit.getText().toString().trim();
        UserLoginInfo loginInfo = new UserLoginInfo();
        loginInfo.setUserName(phoneNumber);
        loginInfo.setPwdHash(psContent);
        loginInfo.setAccountType(4);
        AccountProxy.login(this.mActivity, loginInfo, new FinishActivityCallback(this));
    }
}
