/*
 * Hosts three stacked panels (login, register and reset), of which only login starts visible. Each
 * panel receives this activity, and listener objects swap the panels. Social sign-in results
 * reaching onActivityResult are passed to the SSO handler of the login view's social service.
 * onCreateDialog builds a LoadingDialog for one fixed id. finish is overridden to open
 * UserInfoActivity before closing. onDestroy unregisters the SMS event handlers of the register
 * and reset panels.
 */
package com.obvanix.trailer.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.obvanix.trailer.R;
import com.obvanix.trailer.utils.DynamicHeightImageView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.sso.UMSsoHandler;

public class LoginActivity extends Activity{
	protected static final String TAG = "LoginActivity";
	
	DynamicHeightImageView logoImage;
	TextView titleView;
	/**
	 * The id that onCreateDialog maps to LoadingDialog. dismissLoadingDialog dismisses the same
	 * id.
	 */
	private  final static int LOADING_DIALOG_ID = 0;
	LoginView loginView;
	RegisterView registerView;
	ResetAccountView resetAccountView;
	private Context mContext;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		mContext = this;
		loginView = (LoginView) this.findViewById(R.id.main_login);
		loginView.setActivity(this);
		loginView.setRegisterButtonListener(new ShowRegisterPanelListener(this));
		loginView.setResetButtonListener(new ShowResetPanelListener(this));
		ScrollView scrollView = (ScrollView) this.findViewById(R.id.a_main_scroll);
		scrollView.setOnTouchListener(new ConsumeTouchListener(this));

		registerView = (RegisterView) this.findViewById(R.id.main_register);
		registerView.setActivity(this);
		registerView.setVisibility(View.GONE);
		registerView.setBackOnClickListener(new ShowLoginFromRegisterListener(this));
		resetAccountView = (ResetAccountView) this.findViewById(R.id.main_reset);
		resetAccountView.setActivity(this);
		resetAccountView.setVisibility(View.GONE);
		resetAccountView.setBackOnClickListener(new ShowLoginFromResetListener(this));
		
		View mainPanel = this.findViewById(R.id.a_main_panel);
		mainPanel.addOnLayoutChangeListener(new AvatarLayoutChangeListener(this,mainPanel));

		titleView = (TextView) this.findViewById(R.id.a_main_title);
		logoImage = (DynamicHeightImageView) this.findViewById(R.id.a_main_title_logo);
		logoImage.setHeightRatio(0.53F);
	}

	public void verticalRun(final View view){
		// The value runs from 1024 down to 0 over one second. TranslationAnimatorUpdateListener
		// receives the view and each updated value.
		ValueAnimator moveAnim = ValueAnimator.ofFloat(1024,0);
		moveAnim.setTarget(view);
		moveAnim.setDuration(1000).start();
		moveAnim.addUpdateListener(new TranslationAnimatorUpdateListener(this, view));
	}

	private void startMainActivity(){
		Intent intent = new Intent(this,MainActivity.class);
		this.startActivity(intent);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode selects the SSO handler registered for it, if any. A null handler means the
		// result is ignored here.
		UMSsoHandler ssoHandler = loginView.umSocialService.getConfig().getSsoHandler(requestCode) ;
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if(id == LOADING_DIALOG_ID){
			return new LoadingDialog(this);
		}else{
			return super.onCreateDialog(id);
		}
	}

	private void dismissLoadingDialog(){
		this.dismissDialog(LOADING_DIALOG_ID);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("登陆页面");

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("登陆页面");
	}

	@Override
	public void onBackPressed() {
		// Only the register panel is folded back to login, with the slide-in run on the login
		// view. With any other panel showing, the activity finishes, which through the override
		// below opens UserInfoActivity.
		if(registerView.getVisibility() == View.VISIBLE){
			registerView.setVisibility(View.GONE);
			loginView.setVisibility(View.VISIBLE);
			verticalRun(loginView);
		}else{
			this.finish();
		}
	}
	
	@Override
	protected void onDestroy() {
		// Both panels' handlers are removed before super.onDestroy, so the SMS SDK stops
		// delivering events to the panels of this activity.
		SMSSDK.unregisterEventHandler(registerView.smsHandler);
		SMSSDK.unregisterEventHandler(resetAccountView.smsHandler);
		super.onDestroy();
	}

	@Override
	public void finish() {
		// Every call to finish, whether from the back button or from elsewhere, first starts
		// UserInfoActivity and then closes this activity.
		Intent intent = new Intent(this,UserInfoActivity.class);
		this.startActivity(intent);
		super.finish();
	}
}
