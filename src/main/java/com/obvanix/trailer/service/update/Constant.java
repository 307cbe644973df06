/*
 * Fixed folders on external storage; the update service and PatchThread keep downloads, patches
 * and newapk.apk in MEDIA_TYPE_APK.
 */
package com.obvanix.trailer.service.update;

import android.os.Environment;

import java.io.File;

public class Constant {
	//应用的文件夹
    public final static File MEDIA_ROOT = new File(Environment.getExternalStorageDirectory(), "trailermovie");
  
    //安装包文件夹

    public final static File MEDIA_TYPE_APK = new File(Environment.getExternalStorageDirectory(), "apk2");
    
}
