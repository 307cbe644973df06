/*
 * Downloads one file over HTTP into the Constant.MEDIA_TYPE_APK directory and resumes from
 * progress saved through ThreadApkInfoService. download() reuses the record stored for the URL, or
 * builds a new one, and starts a DownloadThread only while the static isPause flag is true. The
 * thread sets isPause false and requests a byte Range starting at start plus finished. It writes
 * the bytes at that same offset in the file, then deletes the record and starts DownloadApkService
 * with ACTION_FINISHED_APK once the stream ends. Setting isPause true from outside makes the read
 * loop save progress and return, and finally always sets the flag back to true.
 */
package com.obvanix.trailer.service.update;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.socialize.utils.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** * 文件下载任务 */
public class DownloadApkTask {
	ApkInfo mFileInfo; //文件信息
	Context mContext; //上下文
	private static final String TAG = "DownloadApkTask";

	ThreadApkInfoService threadApkInfoService;
	/**
	 * Bytes of the whole file written so far; the thread seeds it from the record's finished value
	 * and adds each chunk, so progress continues across resumes.
	 */
	int mFinished = 0;  //下载的文件长度
	/**
	 * Static, so one flag is shared by every task: true means idle or paused, and false means a
	 * thread is inside its download body.
	 */
	public static boolean isPause = true;

	public static List<Integer> threads = new ArrayList<Integer>();

	public DownloadApkTask(Context mContext, ApkInfo mFileInfo) {
		this.mContext = mContext;
		this.mFileInfo = mFileInfo;
		threadApkInfoService = new ThreadApkInfoService(mContext);
	}

	public void download() {
		// A stored record for this URL carries its finished count, so a new call resumes instead
		// of starting at byte zero.
		ThreadApkInfo threadInfo = threadApkInfoService.getThreadInfoByURL(mFileInfo.getUrl());
		if(threadInfo == null){
			int threadNumbers = 1;
			String fileName = mFileInfo.getFileName();
			// Takes the text after the last dot, for example "app.apk" gives "apk" and thread id
			// 1; any other extension gets thread id 2.
			String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
			if(fileType.equals("apk")){
				threadInfo = new ThreadApkInfo(threadNumbers,mFileInfo.getUrl(),0,mFileInfo.getLength(),0);
			}else {
				threadInfo = new ThreadApkInfo(2,mFileInfo.getUrl(),0,mFileInfo.getLength(),0);
			}
		}

		// When isPause is false a download is already running, so no second thread is started.
		if(isPause){
			new DownloadThread(this, threadInfo).start();
		}
	}

	/** * 下载线程
	 */
	static class DownloadThread extends Thread {
		private final DownloadApkTask task;
		private ThreadApkInfo mThreadInfo;

		public DownloadThread(DownloadApkTask task, ThreadApkInfo threadApkInfo) {
			this.task = task;
			this.mThreadInfo = threadApkInfo;
		}

		@Override
		public void run() {
			HttpURLConnection conn = null;
			RandomAccessFile raf = null;
			InputStream is = null;
			// The class lock together with the isPause check lets only one thread at a time run
			// the download body.
			synchronized (DownloadApkTask.class){
				if (isPause) {
					SharedPreferences sp = task.mContext.getSharedPreferences("apk_info", Service.MODE_PRIVATE);
					SharedPreferences.Editor editor = sp.edit();
					editor.putInt(DownloadApkService.KEY_UPDATE_VERSION_CODE, 0);
					editor.commit();

					isPause = false;

					// 优先使用数据库中已保存的线程信息
					ThreadApkInfo localThreadInfo = task.threadApkInfoService.getThreadInfo(mThreadInfo);
					if (localThreadInfo == null) {
						task.threadApkInfoService.save(mThreadInfo);
						localThreadInfo = mThreadInfo;
					}

					try {
						//设置下载位置
						int start = mThreadInfo.getStart() + mThreadInfo.getFinished();
						conn = (HttpURLConnection) new URL(mThreadInfo.getUrl()).openConnection();
						conn.setConnectTimeout(5 * 1000);   //设置超时长度
						conn.setRequestMethod("GET");   //设置获取方式
						//设置获取数据起始位置和长度
						conn.setRequestProperty("Range", "bytes=" + start + "-" + mThreadInfo.getEnd());
						//创建下载文件
						File file = new File(Constant.MEDIA_TYPE_APK, task.mFileInfo.getFileName());
						if(file.exists()){
							Log.e(TAG, "文件存在");
						}else {
							file.createNewFile();
							Log.e(TAG, "文件不存在");
						}
						// Mode "rwd" writes file content to storage synchronously on each write.
						raf = new RandomAccessFile(file, "rwd");
						// Seeks to the same offset as the Range header, so the received bytes land
						// where they belong in the partial file.
						raf.seek(start);
						task.mFinished = mThreadInfo.getFinished();
						int responseCode = conn.getResponseCode();
						// && binds tighter than ||, so 206 is accepted at any offset but 200 only
						// at offset 0, because a full body written at a non-zero offset would
						// corrupt the file.
						if (responseCode == HttpURLConnection.HTTP_PARTIAL || responseCode == HttpURLConnection.HTTP_OK && start == 0) {
							is = conn.getInputStream();
							byte[] buf = new byte[1024 << 2];
							int len = -1;
							long time = System.currentTimeMillis();
							while ((len = is.read(buf)) != -1) {
								raf.write(buf, 0, len);
								//累加整个文件完成进度
								task.mFinished += len;
								if (System.currentTimeMillis() - time > 500) {
									time = System.currentTimeMillis();
								}
								// Logs percent done with integer division, for example 2048 * 100
								// / 8192 logs 25.
								Log.e(TAG, "" + task.mFinished * 100 / task.mFileInfo.getLength());
								//在下载暂停时，保存下载进度
								if (isPause) {
									localThreadInfo.setFinished(task.mFinished);
									task.threadApkInfoService.update(localThreadInfo);
									return;
								}
							}


							// Deletes by URL, so every record for this URL is removed once the
							// whole body has been read.
							if(task.threadApkInfoService.delete(localThreadInfo) > 0){
								Log.e(TAG, "下载完成,成功删除threadinfo");
							}else{
								Log.e(TAG, "下载完成，删除threadinfo失败");
							}

							Intent intent = new Intent(task.mContext, DownloadApkService.class);
							intent.setAction("ACTION_FINISHED_APK");
							task.mContext.startService(intent);
						}
					} catch (MalformedURLException e) {
						e.printStackTrace();
					} catch (ProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
						localThreadInfo.setFinished(task.mFinished);
						task.threadApkInfoService.update(localThreadInfo);
					} finally {
						// Resetting the flag lets a later download() start a new thread after
						// success, pause or failure.
						isPause = true;
						if (conn != null)
							conn.disconnect();
						if (raf != null) {
							try {
								raf.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
						if (is != null) {
							try {
								is.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}

				}
			}
			// Thread.run with no target Runnable does nothing.
			super.run();
		}
	}
}
