/*
 * Builds the settings screen. onCreate binds five SettingItem rows, sends clicks on four of them
 * to one shared SettingClickListener, and shows the cache size reported by DataCleanManager. The
 * version row depends on the APK directory and the "apk_info" preferences. If the directory lists
 * at least one file and the stored update version code is higher than the installed version, the
 * row offers an upgrade through SettingInstallApkClickListener. Otherwise it says the app is the
 * latest and gets no click listener. onResume and onPause forward to MobclickAgent.
 */
package com.obvanix.trailer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.update.ApkUtils;
import com.obvanix.trailer.service.update.Constant;
import com.obvanix.trailer.service.update.DownloadApkService;
import com.obvanix.trailer.utils.DataCleanManager;
import com.obvanix.trailer.widget.SettingItem;
import com.obvanix.trailer.widget.TitleLayout;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置页面: cache size and cleaning, feedback, about, user agreement and the version row.
 * The rows are handled by SettingClickListener, which tells them apart by identity.
 */
public class SettingActivity extends Activity {
	Context mContext;
	private TitleLayout titleLayout;
	SettingItem cacheItem;
	SettingItem feedbackItem;
	SettingItem aboutItem;
	SettingItem agreementItem;
	SettingItem versionItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		mContext = this;
		titleLayout = (TitleLayout) findViewById(R.id.setting_title);
		titleLayout.setBackClickListener(new SettingCloseListener(this));
		cacheItem = (SettingItem) findViewById(R.id.setting_cache);
		feedbackItem = (SettingItem) findViewById(R.id.setting_feedback);
		aboutItem = (SettingItem) findViewById(R.id.setting_about);
		agreementItem = (SettingItem) findViewById(R.id.setting_agreement);
		versionItem = (SettingItem) findViewById(R.id.setting_version);
		// versionItem is left out here; it gets its own listener below, and only in the upgrade
		// case.
		SettingClickListener listener = new SettingClickListener(this);
		cacheItem.setOnClickListener(listener);
		feedbackItem.setOnClickListener(listener);
		aboutItem.setOnClickListener(listener);
		agreementItem.setOnClickListener(listener);
		cacheItem.setValue(DataCleanManager.getCacheSize(this));

		// A downloaded APK newer than the installed version can be installed from this row.
		SharedPreferences prefs = getSharedPreferences("apk_info", 0);
		// File.list() returns null when the path is not a directory, hence the null check.
		String[] apkNames = Constant.MEDIA_TYPE_APK.list();
		// For example, a stored code of 12 against an installed 11 offers the upgrade. A missing
		// key reads as 0, which is never greater than a positive installed version.
		if (apkNames != null && apkNames.length > 0
				&& prefs.getInt(DownloadApkService.KEY_UPDATE_VERSION_CODE, 0) > ApkUtils.getVersion(this)) {
			versionItem.setValue(getString(R.string.click_to_upgrade_apk));
			// The preferences are handed over so the listener can clear the APK-exists flag before
			// installing.
			versionItem.setOnClickListener(new SettingInstallApkClickListener(this, prefs));
		} else {
			versionItem.setValue(getString(R.string.has_been_the_latest));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause in onPause, so each visible period is reported as one
		// start and one end.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
