/*
 * Clears and measures app storage. Every clear method goes through one recursive helper that
 * deletes the files under a directory but keeps that directory and its subdirectories, so a
 * cleared tree stays in place with no files in it. Size reporting walks the internal cache the
 * same way, adding up file lengths in bytes, and formats the total in 1024-based units.
 * clearAllData calls the individual clears in turn and skips the external cache whenever shared
 * storage isn't mounted.
 */
package com.obvanix.trailer.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.math.BigDecimal;

public class DataCleanManager {

    /**
     * * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
     * * * @param context
     */
    public static void clearInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * * 清除本应用数据库(/data/data/com.xxx.xxx/databases)
     * * * @param context
     */
    public static void clearDatabases(Context context) {
        deleteFilesByDirectory(new File(context.getApplicationInfo().dataDir, "databases"));
    }

    /**
     * * 清除本应用SharedPreference(/data/data/com.xxx.xxx/shared_prefs)
     * * * @param context
     */
    public static void clearSharedPrefs(Context context) {
        deleteFilesByDirectory(new File(context.getApplicationInfo().dataDir, "shared_prefs"));
    }

    /**
     * * 清除缓存目录(/data/data/com.xxx.xxx/cache)下的所有文件
     * * * @param context
     */
    public static void clearCacheFolder(Context context) {
        // Targets the same directory as clearInternalCache, so the two calls have the same effect.
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * Measures only the internal cache, not the external one, and returns an empty string if
     * measuring or formatting throws.
     */
    public static String getCacheSize(Context context) {
        String result;

        try {
            result = getFolderSizeText(context.getCacheDir());
        } catch (final Exception ex) {
            ex.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * * 删除本应用指定名称的数据库
     * * * @param context
     * @param db
     */
    public static void deleteDatabase(Context context, String db) {
        // The platform call reports whether the delete succeeded, and that result is dropped here.
        context.deleteDatabase(db);
    }

    /**
     * * 清除/data/data/com.xxx.xxx/files下的内容
     * * * @param context
     */
    public static void clearFilesDir(Context context) {
        deleteFilesByDirectory(context.getFilesDir());
    }

    /**
     * * 清除外部cache下的内容(/mnt/sdcard/android/data/com.xxx.xxx/cache)
     * * * @param context
     */
    public static void clearExternalCache(Context context) {

        // A null external cache directory is passed on, and the helper ignores it.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }

    }

    /**
     * * 清除自定义路径下的文件，使用需小心，请不要误删。
     * 而且只支持目录下的文件删除 * * @param
     * filePath
     */
    public static void deleteFilesByPath(String filePath) {
        // Files at any depth below the path are deleted; a path that names a plain file or doesn't
        // exist is left alone.
        deleteFilesByDirectory(new File(filePath));
    }

    /**
     * * 清除应用所有数据 * * @param context
     */
    public static void clearAllData(Context context) {
        clearInternalCache(context);
        clearExternalCache(context);
        clearDatabases(context);
        clearSharedPrefs(context);
        clearFilesDir(context);
    }

    /**
     * * 删除方法 这里只会删除某个文件夹下的文件，如果传入的directory是个文件，将不做处理
     * * * @param directory
     */
    private static void deleteFilesByDirectory(File directory) {
    	Log.d("DataCleanManager","deleteFilesByDirectory directory*********** "+ (directory != null ? directory.getPath() : null));
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
            	Log.d("DataCleanManager","deleteFilesByDirectory " + item.getPath());
                if(item.isDirectory()){
                	// Recurses instead of deleting the subdirectory itself, so only files are
                	// removed and the folder structure survives.
                	deleteFilesByDirectory(item);
                }else
                	item.delete();
            }
        }
    }

    /**
     * Recursively adds up file lengths in bytes. Any exception is caught and the sum collected so
     * far is returned, including the null listing for a plain file or a missing path, which gives
     * 0.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                if (fileList[i].isDirectory()) {
                    size = size + getFolderSize(fileList[i]);

                } else {
                    size = size + fileList[i].length();

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }


        /**
         * 格式化单位
         *
         * @param size
         * @return
         */
        public static String formatSize(double size) {
            // Each unit step divides by 1024 and stops at the first quotient below 1. For 1536
            // bytes kiloByte is 1.5, so the result is "1.50KB", while 500 bytes prints the raw
            // double as "500.0Byte".
            double kiloByte = size / 1024;

            if (kiloByte < 1) {
                return size + "Byte";
            }

            double megaByte = kiloByte / 1024;
            if (megaByte < 1) {
                // Building from Double.toString rounds the printed decimal, giving exactly two
                // places with half-up rounding.
                BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
                return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + "KB";
            }

            double gigaByte = megaByte / 1024;
            if (gigaByte < 1) {
                BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
                return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + "MB";
            }

            double teraBytes = gigaByte / 1024;
            if (teraBytes < 1) {
                BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
                return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                        .toPlainString() + "GB";
            }
            BigDecimal result4 = new BigDecimal(teraBytes);
            return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + "TB";
        }

    public static String getFolderSizeText(File file){
        return formatSize(getFolderSize(file));
    }

}
