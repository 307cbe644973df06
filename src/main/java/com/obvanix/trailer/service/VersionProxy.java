/*
 * Reads the running app's version name and version code from PackageManager through the TrailerApp
 * instance. getVersionName lets NameNotFoundException reach its caller, while getVersionNumber
 * catches it and returns 0 instead.
 */
package com.obvanix.trailer.service;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.obvanix.trailer.TrailerApp;

public class VersionProxy {
	
	private static final String UPDATE_APK_URL = "http://update.example/upgrade";
	
	public static final int ERROR_CODE_SUCCESS = 0;
	
	/**
	 * The failure code is 10 here, not the 1 used by QCMovieProxy, so codes from the two classes
	 * do not match.
	 */
	public static final int ERROR_CODE_FAILED = 10;
	
	public static String getVersionName() throws PackageManager.NameNotFoundException {   
        // 获取packagemanager的实例   
        PackageManager packageManager = TrailerApp.getInstance().getPackageManager();   
        // 获取当前应用的包信息   
        PackageInfo packInfo = packageManager.getPackageInfo(TrailerApp.getInstance().getPackageName(),0);   
        return packInfo.versionName;   
    }
	
	/**
	 * 获取版本号，如果未安装，返回0
	 * @return
	 */
	public static int getVersionNumber() {
		PackageManager pm = TrailerApp.getInstance().getPackageManager();
		// Starts at 0, so a failed package lookup returns 0 rather than throwing.
		int code = 0;
		try {
			PackageInfo pi = pm.getPackageInfo(TrailerApp.getInstance()
					.getPackageName(), 0);
			code = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		} 
		
		return code;
	}
	
}
