package com.obvanix.trailer.service.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.obvanix.trailer.service.VersionProxy;

import java.io.File;

/**
 * The installed app's version and package file, and the install of a downloaded one.
 */
public class ApkUtils {

	/**
	 * The installed versionCode, or 0 when it cannot be read.
	 */
	public static int getVersion(Context context) {
		return VersionProxy.getVersionNumber();
	}

	/**
	 * The path of the installed package's file, or "" (never null) when it is not installed.
	 */
	public static String getSourceApkPath(Context context, String packageName) {
		try {
			String path = context.getPackageManager().getApplicationInfo(packageName, 0).sourceDir;
			return path == null ? "" : path;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Opens the system installer on the file. A new task, as the service calls it too.
	 */
	public static void installAPK(Context context, File file) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Lets every user read and write the folder or file, so the installer can read the package.
	 */
	public static void chmodFile(File file) {
		file.setReadable(true, false);
		file.setWritable(true, false);
		file.setExecutable(true, false);
	}
}
