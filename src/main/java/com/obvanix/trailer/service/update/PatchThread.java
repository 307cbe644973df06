/*
 * Runs patch work for DownloadApkService off the main thread. It resolves the installed apk path,
 * the newapk.apk target and the patch file under MEDIA_TYPE_APK, and sends -9999 to the service's
 * mHandlerPatch when the installed path is empty.
 */
package com.obvanix.trailer.service.update;

import android.text.TextUtils;

import java.io.File;

/**
 * 打补丁的线程
 * 
 *
 */
class PatchThread extends Thread {
	/**
	 * patchName is a file name inside MEDIA_TYPE_APK, not a full path; callers pass either the
	 * downloaded name ending in .patch or the first entry in the folder.
	 */
	public PatchThread( DownloadApkService service, String patchName) {
		super();
		this.service = service;
		this.patchName = patchName;
	}

	private String patchName;
	final DownloadApkService service;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Thread#run()
	 */
	@Override
	public void run() {		
		// 原文件路径
		String oldPath = ApkUtils.getSourceApkPath(service.mContext, service.mContext.getPackageName());
		// 新文件路径
		String newPath = new File(Constant.MEDIA_TYPE_APK, DownloadApkService.NEW_APK_NAME).getAbsolutePath();
		// 补丁包路径
		String patchPath = new File(Constant.MEDIA_TYPE_APK, patchName).getAbsolutePath();
		if (TextUtils.isEmpty(oldPath)) {
			service.mHandlerPatch.sendEmptyMessage(-9999);
		}
	}
}
