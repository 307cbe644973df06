/*
 * Provides a login form built as a RelativeLayout: the constructor inflates the layout, keeps the
 * login button disabled, hooks both text fields to one TextWatcher and routes the login, WeChat
 * and Weibo buttons through one click listener. Third-party sign-in runs through the UMeng social
 * service with auth listeners that receive this view. Every login result is packed into a Message
 * for mHandler instead of being handled inline. Follow-up helpers read the account id from UserDB
 * and call AccountProxy with callbacks that also hold this view. setActivity must be called before
 * showDialog or dismissDialog.
 */
package com.obvanix.trailer.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvanix.trailer.R;
import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.account.AccountProxy;
import com.obvanix.trailer.service.account.AvatarInfoReq;
import com.obvanix.trailer.service.account.UserIdReq;
import com.obvanix.trailer.service.account.UserInfoDetail;
import com.obvanix.trailer.service.account.UserLoginInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

public class LoginView extends RelativeLayout {

	/**
	 * Values for Message.what sent to mHandler. onLoginResult only ever sends MESSAGE_CHECK_ACCOUNT
	 * or MESSAGE_LOGIN.
	 */
	static int MESSAGE_CHECK_ACCOUNT = 0;
	static int MESSAGE_UPLOAD_PROFILE = 1;
	static int MESSAGE_LOGIN = 2;
	static int MESSAGE_DISMISS_DIALOG = 3;
	static int MESSAGE_FETCH_USER_INFO = 4;
	static int MESSAGE_TIMEOUT = 5;

	View loginButton;
	EditText accountEdit;
	EditText passwordEdit;

	Activity mActivity;

	TextView errorText;
	private TextView registerButton;
	private View resetButton;
	
	// protocol 
	private View agreementButton;
	// weixin 
	View weixinButton;
	// weibo 
	View sinaButton;
	// third auth token information
	private UMWXHandler mWxHandler;
	String accessToken;
	String openId;
	String nickname = null;
	String avatarUrl = null;
	
	/**
	 * Field initializers, this one included, run after the super constructor and before the
	 * constructor body, so umSocialService, clickListener, textWatcher and mHandler are all set
	 * when the body uses them, even though the last two are declared further down.
	 */
	public UMSocialService umSocialService = UMServiceFactory.getUMSocialService("com.umeng.login");
	
	private OnClickListener clickListener = new LoginViewClickListener(this);
	
	Context mContext;
	
	public LoginView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.view_login, this);
		loginButton = findViewById(R.id.login_view_login_button);
		// Disabled at start; no code in this class enables it again.
		loginButton.setEnabled(false);
		loginButton.setOnClickListener(clickListener);
		accountEdit = (EditText) findViewById(R.id.login_view_account_edit);
		passwordEdit = (EditText) findViewById(R.id.login_view_password_edit);
		accountEdit.addTextChangedListener(textWatcher);
		passwordEdit.addTextChangedListener(textWatcher);
		errorText = (TextView) findViewById(R.id.login_view_error_text);
		registerButton = (TextView) findViewById(R.id.login_view_register_button);
		resetButton = findViewById(R.id.login_view_reset_button);
		agreementButton = findViewById(R.id.login_view_agreement_link);
		agreementButton.setOnClickListener(new FinishActivityClickListener(this));
		weixinButton = findViewById(R.id.login_view_weixin_button);
		weixinButton.setOnClickListener(clickListener);
		sinaButton = findViewById(R.id.login_view_sina_button);
		sinaButton.setOnClickListener(clickListener);
		initSsoHandler();
	}

	private void fillSavedAccount() {
		String name = UserDB.getName();
		// Only fills the fields when a saved name exists; the password is then read from UserDB as
		// well, so both fields change together.
		if (name != null) {
			accountEdit.setText(name);
			passwordEdit.setText(UserDB.getPassword());
		}
	}

	public TextWatcher textWatcher = new LoginInputWatcher(this);
	
	Handler mHandler = new LoginViewHandler(this);
	
	/**
	 * Chooses the message by account type: 1, 2 and 3 go to MESSAGE_CHECK_ACCOUNT, and any other
	 * value, such as 4, goes to MESSAGE_LOGIN; the UserLoginInfo travels as message.obj.
	 */
	final void onLoginResult(UserLoginInfo result) {
		int type = result.getAccountType();
		Message message = mHandler.obtainMessage();
		message.obj = result;
		if (type == 3 || type == 1 || type == 2)
			message.what = MESSAGE_CHECK_ACCOUNT;
		else
			message.what = MESSAGE_LOGIN;
		// obtainMessage bound the message to mHandler, so this queues it on that handler's looper
		// rather than running the handling now.
		message.sendToTarget();
	}

	final void showError(String error) {
		errorText.setText(error);
		errorText.setVisibility(View.VISIBLE);
	}

	public void setActivity(Activity activity) {
		mActivity = activity;
	}

	public void setRegisterButtonListener(OnClickListener listener) {
		registerButton.setOnClickListener(listener);
	}

	public void setResetButtonListener(OnClickListener listener) {
		resetButton.setOnClickListener(listener);
	}
	
	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
		// Restores the saved account only when the view becomes visible and the account field is
		// empty, so text the user already typed is not overwritten.
		if (View.VISIBLE == visibility && accountEdit.getEditableText().toString().isEmpty()) {
			fillSavedAccount();
		}
	}
	
	/**
	 * The cast requires the view's context to be an Activity; with any other Context, constructing
	 * the view throws ClassCastException.
	 */
	private void initWxHandler() {
		mWxHandler = new UMWXHandler((Activity)mContext, "YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
		mWxHandler.addToSocialSDK();
	}
	
	private void initSsoHandler() {
		// SINA
		umSocialService.getConfig().setSsoHandler(new SinaSsoHandler());
		// WEIXIN
		initWxHandler();
		
	}
	
	final void loginWithSina() {
		// Dialog 0 is shown before the OAuth request starts; it is closed through dismissDialog,
		// not here.
		showDialog(0);
		umSocialService.doOauthVerify(mContext,
									  SHARE_MEDIA.SINA,
									  new SinaAuthListener(this));
	}
	
	protected void loginWithWeixin() {
		// Without the WeChat client no dialog is shown and no OAuth starts; the user only sees the
		// error text.
		if (mWxHandler.isClientInstalled()) {
			showDialog(0);
			umSocialService.doOauthVerify(mContext,
										  SHARE_MEDIA.WEIXIN,
										  new WeixinAuthListener(this));	
		} else {
			showError(getResources().getString(R.string.wechat_not_install_prompt));
		}
	}
	
	final void uploadAvatar() {
		// With avatarUrl null no request is made; the type is always sent as image/jpeg, whatever
		// the URL holds.
		if (avatarUrl != null) {
			AvatarInfoReq avatarRequest = new AvatarInfoReq();
			avatarRequest.setUserId(UserDB.getAccountId());
			avatarRequest.setAvatarUrl(avatarUrl);
			avatarRequest.setAvatarType("image/jpeg");
			
			AccountProxy.modifyAvatar(mContext, avatarRequest, new ThirdAvatarModifyCallback(this));
		}
	}
	
	final void updateNickname() {
		// Skips the request while nickname is null; the user id comes from UserDB, so a stored
		// account id is needed first.
		if (nickname != null) {
			UserInfoDetail userInfoRequest = new UserInfoDetail();
			userInfoRequest.setUserId(UserDB.getAccountId());
			userInfoRequest.setNickName(nickname);
			
			AccountProxy.modifyInfo(mContext, userInfoRequest, new ThirdInfoModifyCallback(this));
		}
	}

	/**
	 * Makes no network call: the account goes in as openId and the password as accessToken, and
	 * onLoginResult picks the message from the type alone.
	 */
	final void login(int type, String account, String password) {
		UserLoginInfo info = new UserLoginInfo();
		info.setAccountType(type);
		info.setOpenId(account);
		info.setAccessToken(password);
		onLoginResult(info);
		
	}
	
	final void fetchUserInfo() {
		int id = UserDB.getAccountId();
		// -1 from UserDB is treated as no account, and then no request is made.
		if (id != -1) {
			UserIdReq request = new UserIdReq();
			request.setUserId(id);
			AccountProxy.getUserInfo(mContext, request, new GetUserInfoSaveCallback(this));
		}
	}
	
	final void showDialog(int dialog) {
		// Uses the activity given to setActivity; before that call mActivity is null.
		mActivity.showDialog(dialog);
	}
	
	final void dismissDialog(int dialog) {
		mActivity.dismissDialog(dialog);
	}
}
