/*
 * On ACTION_START, while DownloadApkTask.isPause is true, the service posts the installed version
 * code to a check endpoint. If the reply's latestVersionCode is higher, downloadPatch compares the
 * files in MEDIA_TYPE_APK and the ThreadApkInfoService records to decide whether to skip, patch,
 * wipe or download again. A new download goes through InitThread, which sizes the local file on a
 * worker thread and posts MSG_INIT to mHandler, which then creates and starts DownloadApkTask.
 * Later intents report completion: ACTION_FINISHED_APK stores the apk state in the "apk_info"
 * preferences, and ACTION_FINISHED_PATCH starts PatchThread. updateVersionCode is state shared by
 * the check, downloadPatch and the finish action.
 */
package com.obvanix.trailer.service.update;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.obvanix.trailer.AppConfig;
import com.obvanix.trailer.utils.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 后台自动更新软件服务。<br>
 * 1、连网下载新的apk版本<br>
 * 2、安装新的apk
 *
 */
public class DownloadApkService extends Service {
	/**
	 * Intent actions handled by onStartCommand: START may run a version check, STOP sets the pause
	 * flag, and the two FINISHED actions follow a completed patch or apk download.
	 */
	public static final String ACTION_START = "ACTION_START";
	public static final String ACTION_STOP = "ACTION_STOP";
	public static final String ACTION_FINISHED_PATCH = "ACTION_FINISHED_PATCH";
	public static final String ACTION_FINISHED_APK = "ACTION_FINISHED_APK";

	private static final String TAG = "DownloadApkService";
	
	/**
	 * Keys in the "apk_info" preferences; KEY_UPDATE_VERSION_CODE is written when an apk download
	 * finishes and is read by downloadPatch to tell whether an apk already on disk belongs to this
	 * update.
	 */
	public static String KEY_APK_EXIST = "KEY_APK_EXIST";
	public static String KEY_UPDATE_VERSION_CODE = "KEY_UPDATE_VERSION_CODE";

	public static String KEY_APK_VERSION_NAME = "KEY_APK_VERSION_NAME";
	public static String KEY_APK_DESC = "KEY_APK_DESC";

	/**
	 * Set in onCreate and read by the handlers, PatchThread and the version check.
	 */
	Context mContext;

	/**
	 * 存储下载线程信息的服务
	 */
    private ThreadApkInfoService threadApkInfoService;
    
    // 更新地址
    private String urlCheckVersion = AppConfig.baseUrl + "/appup/movie/CheckVersion";
    // 下载任务
    DownloadApkTask downloadTask;
    /**
     * Latest version code from the last check in this instance that found a newer version; it
     * stays 0 until then, and ACTION_FINISHED_APK stores whatever value it holds.
     */
    int updateVersionCode = 0;
    int currentVersionCode;
    
	/**
	 * What value InitThread posts once the local file has been sized.
	 */
	public static final int MSG_INIT = 2;

	/**
	 * Name of the full apk that patching produces; mHandlerPatch installs this file, and
	 * downloadPatch does not start PatchThread when it already exists.
	 */
	public static final String NEW_APK_NAME = "newapk.apk";
	/**
	 * Created while the service is constructed on the main thread, so handleMessage runs there;
	 * the task it builds is kept in downloadTask so that ACTION_STOP can reach it.
	 */
	Handler mHandler = new Handler() {
		/*
		     * (non-Javadoc)
		     * 
		     * @see android.os.Handler#handleMessage(android.os.Message)
		     */
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case MSG_INIT:
					ApkInfo fileInfo = (ApkInfo) msg.obj;
					//开始下载										
					downloadTask = new DownloadApkTask(DownloadApkService.this,	fileInfo);
					downloadTask.download();
					break;
			
			}
			super.handleMessage(msg);
		}

	};

	/**
	 * 合成新apk完成后进行安装的Handler
	 */
	Handler mHandlerPatch = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Message 0 means newapk.apk is ready; any other what, including the -9999 sent by
			// PatchThread, falls to default and is ignored.
			case 0:
				// 合成新的Apk完成
				File file = new File(Constant.MEDIA_TYPE_APK, NEW_APK_NAME);
				String newApkPath = file.getAbsolutePath();
				//获取当前已经安装的应用的路径
				String oldApkPath = ApkUtils.getSourceApkPath(mContext,
						mContext.getPackageName());

				String mInstalledApkSignature = SignUtils
						.getInstalledApkSignature(mContext,
								mContext.getPackageName());
				String mUnInstalledApkSignature = SignUtils
						.getUnInstalledApkSignature(newApkPath);
				// Installs only when both signatures are non-empty and equal; on a mismatch or an
				// empty result nothing happens and newapk.apk stays in MEDIA_TYPE_APK.
				if (!TextUtils.isEmpty(mUnInstalledApkSignature)
						&& !TextUtils.isEmpty(mInstalledApkSignature)
						&& mUnInstalledApkSignature
								.equals(mInstalledApkSignature)) {
					//安装更新
					ApkUtils.installAPK(mContext, new File(newApkPath));
					
				}
				break;

			default:
				break;
			}
		}
	};
    
	@Deprecated
	public static void deleteMyFile(String filePath) {
		File file = new File(filePath);
		if (!file.exists())
			return;
		if (file.isDirectory()) {
			File delFile[] = file.listFiles();

			int i = delFile.length;
			for (int j = 0; j < i; j++) {
				File f = delFile[j];
				deleteMyFile(f.getPath());
			}

			file.delete();
		}
		file.delete();
	}

	/**
	 * Renames the target to its path plus the current time in milliseconds, then deletes the
	 * renamed tree, so the original path is free at once for InitThread to recreate; if renameTo
	 * fails, the renamed path does not exist and nothing is deleted.
	 */
	public static void deleteSDCardFolder(File file) {

		// 先重命名再删除
		File renamedFile = new File(file.getAbsolutePath()
				+ System.currentTimeMillis());
		file.renameTo(renamedFile);

		if (renamedFile.isDirectory()) {
			// Children go first because File.delete removes only empty directories; each
			// subdirectory recurses and gets its own timestamped rename.
			String[] children = renamedFile.list();
			for (int i = 0; i < children.length; i++) {
				File newfile = new File(renamedFile, children[i]);
				if (newfile.isDirectory()) {
					deleteSDCardFolder(newfile);
				} else {
					if (!newfile.delete()) {
					}
				}
			}
			renamedFile.delete();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Service#onCreate()
	 */
	@Override
	public void onCreate() {
		// Both must be set before any action runs, since downloadPatch, checkVersion and the
		// handlers use them; Android calls onCreate before onStartCommand.
		mContext = this;
		threadApkInfoService = new ThreadApkInfoService(mContext);
		super.onCreate();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Service#onBind(android.content.Intent)
	 */
	@Override
	public IBinder onBind(Intent arg0) {
		// Binding is not supported, so callers reach the service only through onStartCommand
		// actions.
		throw new UnsupportedOperationException("Not yet implemented");
	}

	/**
	 * Decides what to fetch for httpUrl from what is already in MEDIA_TYPE_APK; every branch that
	 * does not return ends by starting InitThread with a new ApkInfo whose numeric fields are
	 * zero.
	 */
	final void downloadPatch(String httpUrl) {
		Log.e(TAG, "DownloadPatch");
		/******************检测Patch文件是否下载完毕的逻辑 *****************************/
		String fileName = httpUrl.substring(httpUrl.lastIndexOf("/") + 1);
		// Example: ".../app.apk" gives fileName "app.apk" and type apk; ".../diff" has no dot, so
		// the extension stays null and the name becomes "diff.patch"; ".../a.zip" becomes
		// "a.zip.patch".
		String fileExtension = null;
		int index = fileName.lastIndexOf(".");
		if (index >= 0) {
			fileExtension = fileName.substring(index + 1);
		}
		String downType = null;
		
		if (fileExtension != null && fileExtension.equals("apk")) {
			downType = "apk";
		
		} else {
			downType = "patch";
			fileName += ".patch";
		}
			
		// The folder is inspected only if it exists; if it is missing, control goes straight to
		// InitThread, which creates it.
		if (Constant.MEDIA_TYPE_APK.exists()) {
			if (new File(Constant.MEDIA_TYPE_APK, fileName).exists()) {
				if (downType != null && downType.equals("apk")) {
					ThreadApkInfo threadApkInfo = null;
					threadApkInfo = threadApkInfoService.getThreadInfoByURL(httpUrl);
					// A stored record for this URL falls through to InitThread, which sizes the
					// same file name again and posts a new task.
					if (threadApkInfo != null) {
						// 上次下载未完成
						Log.e(TAG, "threadApkInfo存在" );
						//可以继续下载
					} else {
						//比较版本
						SharedPreferences apk_info = getSharedPreferences("apk_info", 0);
						int versionCode = apk_info.getInt(KEY_UPDATE_VERSION_CODE, 0);
						
						// Example: a finished download stored code 15; if this check also set 15,
						// the apk is current and nothing is fetched, while 16 wipes the folder and
						// records and downloads again.
						if (updateVersionCode != versionCode) {
							deleteSDCardFolder(Constant.MEDIA_TYPE_APK);
							threadApkInfoService.deleteAll();								
							Log.e(TAG, "threadApkInfo不存在" );
							//下载新的安装包
						} else {
							return;
						}
					}
				} else if (downType != null && downType.equals("patch")) {
					ThreadApkInfo threadApkInfo = null;
					threadApkInfo = threadApkInfoService
							.getThreadInfoByURL(httpUrl);
					if (threadApkInfo != null) {
						// 上次下载未完成
					} else {
						//不存在newapk.apk
						if (!new File(Constant.MEDIA_TYPE_APK, NEW_APK_NAME)
								.exists())// 存在newapk 则不执行合成apk
						// 合成apk
						
						new PatchThread(DownloadApkService.this, fileName).start();
						return;
					}
				}
			} else {
				// When the expected file is missing, the whole folder and all thread records are
				// removed before downloading.
				deleteSDCardFolder(Constant.MEDIA_TYPE_APK);
				threadApkInfoService.deleteAll();
			}
		}
		ApkInfo fileInfo = new ApkInfo(0, httpUrl, fileName, 0, 0);

		// 启动初始化线程
		InitThread mInitThread = new InitThread(fileInfo);
		mInitThread.start();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		/**
		 * 检查更新
		 */
		if (intent != null && intent.getAction() != null) {
			if (ACTION_START.equals(intent.getAction())) {// 开始服务

				// The static DownloadApkTask.isPause gates the check; ACTION_STOP sets it through
				// downloadTask, which exists only after a download has started in this instance.
				if (DownloadApkTask.isPause == true) {
		            checkVersion();  		
				}
			} else if (ACTION_STOP.equals(intent.getAction())) {// 暂停下载
				if (downloadTask != null) {
					downloadTask.isPause = true;
				}
			} else if (ACTION_FINISHED_PATCH.equals(intent.getAction())) { // 下载完成合成
				String fileString[] =  Constant.MEDIA_TYPE_APK.list();
				// Passes the first name returned by the folder listing to PatchThread as the patch
				// file.
				new PatchThread(DownloadApkService.this, fileString[0]).start();
			} else if (ACTION_FINISHED_APK.equals(intent.getAction())) { //下载完成,进行版本更新
				long timeInMillis = System.currentTimeMillis();
				ApkUtils.chmodFile(Constant.MEDIA_TYPE_APK);
				SharedPreferences apk_info = getSharedPreferences("apk_info", 0);
				SharedPreferences.Editor edit = apk_info.edit();
				// Marks a downloaded apk as present and saves the current time under check_time.
				edit.putBoolean(KEY_APK_EXIST, true)
						.putLong("check_time", timeInMillis).commit();
				
				// Stored so that a later downloadPatch for the same version returns without
				// downloading again; the value is 0 if no check in this instance found an update.
				edit.putInt(KEY_UPDATE_VERSION_CODE, updateVersionCode).commit();

			}
		}
		return super.onStartCommand(intent, flags, startId);
	}
	
	
	/**
	 * 初始化下载线程
	 * 
	 * 
	 */
	class InitThread extends Thread {
		private ApkInfo mFileInfo = null;

		public InitThread(ApkInfo mFileInfo) {
			super();
			Log.e(TAG, "InitThread" );
			this.mFileInfo = mFileInfo;
		}

		/**
		 * Does the blocking network and file setup off the main thread: a GET with a 3000 ms
		 * connect timeout reads the content length, and a non-200 status or an unknown length (-1)
		 * ends the thread without posting, so no download starts.
		 */
		@Override
		public void run() {
			//创建
			RandomAccessFile raf = null;
			HttpURLConnection conn = null;

			try {

				URL url = new URL(mFileInfo.getUrl());
				conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(3000);
				conn.setRequestMethod("GET");
				int length = -1;
				//获取链接缓存Length
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					length = conn.getContentLength();
				}
				if (length < 0) {
					return;
				}

				// mkdir creates only the last level of the path; the logs report whether the
				// folder exists afterwards.
				File dir = Constant.MEDIA_TYPE_APK;
				if (!dir.exists()) {
					dir.mkdir();
				}
				if (dir.exists()) {
					Log.e(TAG, "dir 创建成功" );
				} else {
					Log.e(TAG, "dir 创建失败" );
				}
				File file = new File(dir, mFileInfo.getFileName());
				ApkUtils.chmodFile(file);
				if (!file.exists()) {
					file.createNewFile();
				}
				// 使用随机读取流
				raf = new RandomAccessFile(file, "rwd");
				// 设置本地文件的长度跟远程相同
				raf.setLength(length);
				// The local file now has the server's length, for example 5242880 bytes for a 5 MB
				// apk; that length goes into ApkInfo before it is posted, and the finally block
				// closes the file and disconnects in every case.
				mFileInfo.setLength(length);
				mHandler.obtainMessage(MSG_INIT, mFileInfo)
						.sendToTarget();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (ProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
				try {
					if (raf != null) {
						raf.close();
					}
				} catch (IOException e) {

					e.printStackTrace();
				}
			}
			super.run();
		}
	}
	
	/**
	 * Posts {"currentVersion": code} as JSON through the token helper; the reply's result object
	 * drives both the download decision and the saved version name and description.
	 */
	private void checkVersion() {
		try {

			JSONObject jsonParam = new JSONObject();
			try {
				currentVersionCode = ApkUtils.getVersion(mContext);
				jsonParam.put("currentVersion", currentVersionCode);
				Log.e(TAG, "currentVersionCode=" + currentVersionCode);
			} catch (JSONException e) {
				e.printStackTrace();
			}	
            Log.e(TAG, "check version" );
            StringEntity entity = new StringEntity(jsonParam.toString(), "UTF-8");
            // 调用接口
            HttpUtils.postEntityWithToken(mContext, urlCheckVersion, entity, "application/json",
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
                            try {	
                            	Log.e(TAG, jsonObject.toString() );
                                JSONObject object = jsonObject.getJSONObject("result");									
												
                                try {
									// Example: with current 12, latestVersionCode "15" sets
									// updateVersionCode to 15 and calls downloadPatch with
									// fullUrl; "12" downloads nothing, but versionDesc and
									// latestVersion are still saved below.
									int versionCode = Integer.valueOf(object.getString("latestVersionCode"));
									//比较版本更新
									if (versionCode > currentVersionCode) {
										//需要更新
										updateVersionCode = versionCode;
                                        // Both branches pass fullUrl; downloadPatch itself chooses
                                        // apk or patch handling from the URL's extension.
                                        if (  ApkUtils.getSourceApkPath(mContext, mContext.getPackageName()).length() > 5) {
                                        	//下载补丁文件
											String patcUrl = object.getString("fullUrl");										
											downloadPatch(patcUrl);
                                        }else {
                                        	//下载apk
                                        	String apkUrl = object.getString("fullUrl");										
											downloadPatch(apkUrl);
										}
									}
									//获取需要更新的版本号信息
									String versionDescription = object.getString("versionDesc");
									String latestVersion =  object.getString("latestVersion");
									//存储更新信息
									SharedPreferences apk_info = getSharedPreferences("apk_info", MODE_PRIVATE);
									SharedPreferences.Editor edit = apk_info.edit();
									edit.putString(KEY_APK_VERSION_NAME, latestVersion);
									edit.putString(KEY_APK_DESC, versionDescription);
									// A missing key throws before this commit, so nothing is saved
									// for that response.
									edit.commit();
				
								 } catch (JSONException e1) {
										e1.printStackTrace();
								}								                  	
				
							} catch (JSONException e) {
								e.printStackTrace();
							}
				
                            super.onSuccess(statusCode, headers, jsonObject);
                        }
				
                        // A failed check leaves all state unchanged.
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
