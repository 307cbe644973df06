/*
 * On click, dismisses the update dialog and writes false under DownloadApkService.KEY_APK_EXIST
 * through the given preferences editor.
 */
package com.obvanix.trailer.ui;

import android.content.SharedPreferences;
import android.view.View;

import com.obvanix.trailer.service.update.DownloadApkService;
import com.obvanix.trailer.service.update.UpdateApkDialog;

class DismissApkDialogClickListener implements View.OnClickListener {
    final MainActivity activity;
    final UpdateApkDialog dialog;
    final SharedPreferences.Editor editor;

    DismissApkDialogClickListener(MainActivity activity,
                                  UpdateApkDialog dialog,
                                  SharedPreferences.Editor editor) {
        this.activity = activity;
        this.dialog = dialog;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // commit writes synchronously before returning. InstallApkClickListener clears the same
        // key before it installs.
        editor.putBoolean(DownloadApkService.KEY_APK_EXIST, false)
                .commit();
    }
}
