/*
 * On click, clears the KEY_APK_EXIST flag, hands the file at the activity's apkPath to
 * ApkUtils.installAPK, and then dismisses the update dialog.
 */
package com.obvanix.trailer.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.obvanix.trailer.service.update.ApkUtils;
import com.obvanix.trailer.service.update.DownloadApkService;
import com.obvanix.trailer.service.update.UpdateApkDialog;

import java.io.File;

class InstallApkClickListener implements View.OnClickListener {
    final MainActivity activity;
    final SharedPreferences.Editor editor;
    final UpdateApkDialog dialog;

    InstallApkClickListener(MainActivity activity,
                            SharedPreferences.Editor editor,
                            UpdateApkDialog dialog) {
        this.activity = activity;
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The commit finishes before the install starts, so the flag is already false even if
        // installAPK throws.
        editor.putBoolean(DownloadApkService.KEY_APK_EXIST, false)
                .commit();
        // apkPath is read at click time, not when the listener is built.
        File file = new File(activity.apkPath);
        ApkUtils.installAPK(activity.mContext, file);
        dialog.dismiss();
    }
}
