/*
 * Runnable that shows the given update dialog when run, so the show can be handed to a Handler or
 * a view post and happen later.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.update.UpdateApkDialog;

class ShowApkDialogRunnable implements Runnable {
    final MainActivity activity;
    final UpdateApkDialog dialog;

    ShowApkDialogRunnable(MainActivity activity, UpdateApkDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.show();
    }
}
