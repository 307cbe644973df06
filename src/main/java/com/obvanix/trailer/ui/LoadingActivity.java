package com.obvanix.trailer.ui;

import android.app.Activity;
import android.os.Bundle;

import com.obvanix.trailer.R;
import com.umeng.analytics.MobclickAgent;

/**
 * The launcher: shows the splash, checks a stored login (LoadingHandler message 0), then after a
 * short delay opens MainActivity and closes itself (message 1).
 */
public class LoadingActivity extends Activity {

	LoadingHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		handler = new LoadingHandler(this);
		handler.sendEmptyMessage(0);
		handler.sendEmptyMessageDelayed(1, 2000);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
