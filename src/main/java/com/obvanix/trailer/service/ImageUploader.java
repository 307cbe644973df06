/*
 * Queues bitmap uploads and runs them on a fixed thread pool, reporting each result to a callback
 * together with the caller's index. uploadImage wraps one upload in a Runnable and passes it to
 * addTask, which stores it in mTasks and posts one message to a handler on a dedicated looper
 * thread. For each message that handler takes one task through getTask, in FIFO or LIFO order per
 * mType, submits it to the pool, then takes a permit from mPoolSemaphore; each task gives a permit
 * back once its post call returns. UploadHandler parses the server reply and calls
 * ImageUploadCallback.onResult.
 */
package com.obvanix.trailer.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.obvanix.trailer.AppConfig;
import com.obvanix.trailer.utils.HttpUtils;
import com.obvanix.trailer.utils.JsonUtils;

import java.io.ByteArrayOutputStream;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.json.JSONObject;

public class ImageUploader {

	private static final String TAG = "ImageUploader";

	static final String UPLOAD_URL = AppConfig.baseUrl + "/Upload";

	private static ImageUploader mInstance;

	private Thread mPoolThread;
	Handler mPoolThreadHander;

	ExecutorService mThreadPool;
	private int mThreadCount = 1;
	private LinkedList<Runnable> mTasks;

	private Type mType = Type.LIFO;

	// released once mPoolThreadHander has been created
	volatile Semaphore mSemaphore = new Semaphore(0);
	/**
	 * Starts with threadCount permits and limits how many tasks the looper thread submits before
	 * it must wait for a task to return one.
	 */
	volatile Semaphore mPoolSemaphore;

	private static final String KEY_STATUS = "status";
	private static final String KEY_URL = "url";

	public static final int ERROR_CODE_FAILED = 2;
	public static final int ERROR_CODE_SUCCESS = 1;

	private static final String CONTENT_TYPE = "image/jpeg";

	/**
	 * Creates the shared instance on first use with three pool threads and LIFO order; after that,
	 * both getInstance overloads return this same instance and ignore their arguments.
	 */
	public static ImageUploader getInstance() {

		if (mInstance == null) {
			synchronized (ImageUploader.class) {
				if (mInstance == null) {
					mInstance = new ImageUploader(3, Type.LIFO);
				}
			}
		}
		return mInstance;
	}

	private ImageUploader(int threadCount, Type type) {
		init(threadCount, type);
	}

	private void init(int threadCount, Type type) {
		// loop thread
		mPoolThread = new Thread() {
			@Override
			public void run() {
				// Looper.prepare must run on this thread before the Handler is built, so that the
				// handler dispatches its messages on this thread.
				Looper.prepare();

				mPoolThreadHander = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						// Each message matches exactly one task added by addTask, so mTasks holds
						// at least one task when getTask runs here.
						mThreadPool.execute(getTask());
						try {
							// Example with three pool threads: messages one to three each submit a
							// task and take a permit, leaving zero; the fourth submits its task
							// and then blocks here until a running task releases a permit.
							mPoolSemaphore.acquire();
						} catch (InterruptedException e) {
						}
					}
				};

				// signal that the handler is ready
				mSemaphore.release();
				Looper.loop();
				Looper.prepare();
			};
		};

		mPoolThread.start();
		// threads pool
		mThreadPool = Executors.newFixedThreadPool(threadCount);
		mPoolSemaphore = new Semaphore(threadCount);
		mTasks = new LinkedList<Runnable>();
		// A null type falls back to LIFO, so mType always matches one of the two cases in getTask.
		mType = type == null ? Type.LIFO : type;
	}

	public static ImageUploader getInstance(int threadCount, Type type) {
		if (mInstance == null) {
			synchronized (ImageUploader.class) {
				if (mInstance == null) {
					mInstance = new ImageUploader(threadCount, type);
				}
			}
		}
		return mInstance;
	}

	/**
	 * Queues one upload and returns at once; the callback later receives the same index, so the
	 * caller can match results to requests.
	 */
	public void uploadImage(final Context context, final Bitmap bitmap,
			final int index, final String filename,
			final ImageUploadCallback callback) {
		final UploadHandler handler = new UploadHandler(index, callback);

		addTask(new Runnable() {
			@Override
			public void run() {
				Log.i(TAG, "uploadImage run");

				MultipartEntity reqEntity = new MultipartEntity();
				// The image is sent as a single multipart part named "filename", and that part's
				// body carries the caller's file name and the image/jpeg type.
				reqEntity
						.addPart("filename", getByteArrayBody(bitmap, filename));
				HttpUtils.postEntityWithToken(context, UPLOAD_URL, reqEntity,
						null, handler);

				// Returns the permit that the looper thread took after submitting this task.
				mPoolSemaphore.release();
			}
		});
	}

	/**
	 * Encodes the bitmap as PNG; because PNG is lossless, the quality value 100 has no effect.
	 */
	private ByteArrayEntity getHttpEntity(Bitmap bitmap) {

		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bitmap.compress(CompressFormat.PNG, 100, output);
		byte[] bitmapBfr = output.toByteArray();

		ByteArrayEntity entity = new ByteArrayEntity(bitmapBfr);
		return entity;
	}

	/**
	 * Encodes the bitmap as JPEG at the highest quality, 100, and wraps the bytes with the
	 * image/jpeg type and the caller's file name.
	 */
	final ByteArrayBody getByteArrayBody(Bitmap bitmap, String filename) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bitmap.compress(CompressFormat.JPEG, 100, output);
		byte[] bitmapBfr = output.toByteArray();
		ByteArrayBody bab = new ByteArrayBody(bitmapBfr, CONTENT_TYPE, filename);
		return bab;
	}

	/**
	 * Synchronized so that concurrent callers add to mTasks one at a time. The first call blocks
	 * on mSemaphore until the looper thread has built its handler; after that the handler is
	 * non-null and later calls skip the wait.
	 */
	private synchronized void addTask(Runnable runnable) {
		try {
			// wait until the pool thread has created its handler
			if (mPoolThreadHander == null)
				mSemaphore.acquire();
		} catch (InterruptedException e) {
		}
		mTasks.add(runnable);
		mPoolThreadHander.sendEmptyMessage(0x110);
	}

	// takes the next task in the order given by mType
	final synchronized Runnable getTask() {
		// Example under LIFO: if tasks A, B and C are queued while the looper thread waits for a
		// permit, the next three messages take C, then B, then A; under FIFO the order would be A,
		// B, C.
		if (mType == Type.FIFO) {
			return mTasks.removeFirst();
		} else if (mType == Type.LIFO) {
			return mTasks.removeLast();
		}
		return null;
	}

	public class UploadHandler extends JsonHttpResponseHandler {
		private ImageUploadCallback mCallback;
		private int mIndex;

		UploadHandler(int index, ImageUploadCallback callback) {
			super();
			mCallback = callback;
			mIndex = index;
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				String responseString, Throwable throwable) {
			Log.i(TAG, "getPost failed1 statusCode:" + statusCode);
			// Both failure overloads report ERROR_CODE_FAILED with a null URL before delegating to
			// the superclass.
			mCallback.onResult(mIndex, ERROR_CODE_FAILED, null);
			super.onFailure(statusCode, headers, responseString, throwable);
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				Throwable throwable, JSONObject errorResponse) {

			mCallback.onResult(mIndex, ERROR_CODE_FAILED, null);
			super.onFailure(statusCode, headers, throwable, errorResponse);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				JSONObject response) {
			Log.i(TAG, "getPost success1 statusCode:" + statusCode);

			String url = null;
			// If parsing or reading "url" throws, the callback reports ERROR_CODE_FAILED.
			try {
				RespInfo info = JsonUtils.fromJsonObject(
						response, RespInfo.class);
				// A status of 0 in the parsed reply counts as success and yields the result's
				// "url" value; any other status is reported as ERROR_CODE_FAILED with a null URL.
				if(info.getStatus()==0) {
					url = info.getResult().getString(KEY_URL);
					mCallback.onResult(mIndex, ERROR_CODE_SUCCESS, url);
				}else{
					mCallback.onResult(mIndex, ERROR_CODE_FAILED, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
				mCallback.onResult(mIndex, ERROR_CODE_FAILED, null);
			}
			super.onSuccess(statusCode, headers, response);
		}

	}

	/**
	 * errorCode is ERROR_CODE_SUCCESS (1) together with the uploaded URL, or ERROR_CODE_FAILED (2)
	 * together with null.
	 */
	public static interface ImageUploadCallback {
		public void onResult(int index, int errorCode, String url);
	}

	/**
	 * FIFO takes the oldest queued upload first; LIFO takes the newest first.
	 */
	public enum Type {
		FIFO, LIFO;
	}
}
