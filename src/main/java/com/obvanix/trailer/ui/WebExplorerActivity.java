/*
 * Shows a web page in a WebView, loading the URL given in the feedback_url extra. The chrome
 * client, page client and key listener each receive this activity; back presses and the home
 * button navigate or close it, and file-chooser results are handed back through uploadCallback.
 */
package com.obvanix.trailer.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.obvanix.trailer.R;
import com.umeng.analytics.MobclickAgent;

public class WebExplorerActivity extends Activity {
	private static final String TAG = "WebExplorerActivity";

	WebView webView;

	/**
	 * Request code matched in onActivityResult for file picking; uploadCallback, when set, waits
	 * for that result.
	 */
	protected static final int REQUEST_FILE_CHOOSER = 0;
	ValueCallback<Uri> uploadCallback;

	public static final String FEEDBACK_URL_EXTRA = "feedback_url";
	public static final String FEEDBACK_TITLE_EXTRA = "feedback_title";

	ProgressBar mProgressBar;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webexplorer);
		getActionBar().setHomeButtonEnabled(true);

		mProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);

		webView = (WebView) findViewById(R.id.my_web_view);
		// Scripts, DOM storage and databases are turned on; file access and password saving are
		// turned off.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setAllowFileAccess(false);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setSavePassword(false);
		webView.requestFocus();
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setWebChromeClient(new WebExplorerChromeClient(this));
		webView.setWebViewClient(new WebExplorerViewClient(this));
		webView.setOnKeyListener(new WebExplorerKeyListener(this));
		loadFeedbackUrl();
	}

	private void loadFeedbackUrl() {
		Intent intent = getIntent();
		final String feedbackUrl = intent.getStringExtra(FEEDBACK_URL_EXTRA);
		final String feedbackTitle = intent.getStringExtra(FEEDBACK_TITLE_EXTRA);

		Log.v(TAG, feedbackUrl);

		// Loads the URL exactly as passed in the extra.
		webView.loadUrl(feedbackUrl);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The action bar's home button closes the page.
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Ignores other request codes and results with no waiting callback.
		if (requestCode != REQUEST_FILE_CHOOSER || uploadCallback == null) {
			return;
		}

		// A cancel or missing data yields null, so the waiting callback still gets an answer.
		Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
		uploadCallback.onReceiveValue(result);
		// Cleared so each callback receives exactly one value.
		uploadCallback = null;
	}

	@Override
	public void onBackPressed() {
		Log.i("webExplorer", "onBackPressed 1");

		// Back steps through the page history first and only leaves the activity when there is
		// none left.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("外部链接页面");
		// Forwards the lifecycle to the WebView so its work resumes and pauses with the activity.
		webView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("外部链接页面");
		webView.onPause();
	}
}
