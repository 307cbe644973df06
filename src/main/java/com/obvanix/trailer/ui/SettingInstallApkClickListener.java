/*
 * Installs a downloaded APK from the settings screen. It takes the first entry listed in the
 * Constant.MEDIA_TYPE_APK folder, clears the KEY_APK_EXIST flag in preferences, then passes the
 * file to ApkUtils.installAPK. A missing or empty folder does nothing.
 */
package com.obvanix.trailer.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.obvanix.trailer.service.update.ApkUtils;
import com.obvanix.trailer.service.update.Constant;
import com.obvanix.trailer.service.update.DownloadApkService;

import java.io.File;

class SettingInstallApkClickListener implements View.OnClickListener {
	@Override
	public void onClick(View arg0) {
		String pathString = null;
		File file = Constant.MEDIA_TYPE_APK;
		if (file.exists()) {
			String[] list = file.list();
			if (list != null && list.length > 0) {
				// File.list returns entries in no defined order, so when the folder holds several
				// files, which one gets picked is not fixed.
				pathString = file.getAbsolutePath() + "/" + list[0];
			}
		}

		if (pathString != null) {
			
			// commit writes the flag synchronously, before the installer starts.
			preferences.edit().putBoolean(DownloadApkService.KEY_APK_EXIST, false).commit();
			File pathfile = new File(pathString);
			
			ApkUtils.installAPK(activity.mContext, pathfile);
		}
		
	}
	final SharedPreferences preferences;
	final SettingActivity activity;
	SettingInstallApkClickListener(SettingActivity activity,
			SharedPreferences preferences) {
		super();
		this.activity = activity;
		this.preferences = preferences;
	}
}
