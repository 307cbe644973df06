/*
 * Shows the registration agreement by loading an HTML file bundled in the app's assets into a
 * WebView. The title bar's back button gets a listener that holds this activity.
 */
package com.obvanix.trailer.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.obvanix.trailer.R;
import com.obvanix.trailer.widget.TitleLayout;

/**
 * 处理用户注册协议页面事件，显示注册协议
 */
public class AgreementActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		TitleLayout title = (TitleLayout) this.findViewById(R.id.am_title);
		title.setBackClickListener(new AgreementCloseListener(this));
		WebView webView = (WebView) this.findViewById(R.id.aa_webview);
		WebSettings settings = webView.getSettings();
		// Together with the wide viewport setting, this zooms the page out so that its content
		// fits the screen width.
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		webView.loadUrl("file:///android_asset/html/user_role.html");
	}

}
