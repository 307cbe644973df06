/*
 * Shows the about screen: the title bar's back button gets a listener that holds this activity,
 * and a text view shows the installed version name prefixed with "V". onResume and onPause pair
 * the analytics session calls and the page start and end calls under the same page name, so each
 * start is matched by an end.
 */
package com.obvanix.trailer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.obvanix.trailer.R;
import com.obvanix.trailer.widget.TitleLayout;
import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		TitleLayout title = (TitleLayout) this.findViewById(R.id.am_title);
		title.setBackClickListener(new AboutFinishListener(this));
		TextView versionView = (TextView) this.findViewById(R.id.am_version);
		versionView.setText("V" + this.getVersionName(this));
	}

	/**
	 * 获取版本号
	 * @return 当前应用的版本号
	 */
	public String getVersionName(Context context) {
		// Looks up this activity's own package with flags 0. If the package manager cannot find
		// it, control falls through to the fixed default "1.0.0", so the caller always gets a
		// non-exception result.
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(getPackageName(), 0);
			return pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// fall back to the default version
		}
		return "1.0.0";
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("关于页面");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("关于页面");
	}

}
