package com.obvanix.trailer.service.update;

/**
 * One download thread's part of a file, bytes start to end, and how many of them it has written.
 * ThreadApkInfoService keeps it in the thread_apkinfo table so a download can resume.
 */
public class ThreadApkInfo {

	private int thread_id;
	private String url;
	private int start;
	private int end;
	private int finished;

	public ThreadApkInfo(int thread_id, String url, int start, int end, int finished) {
		this.thread_id = thread_id;
		this.url = url;
		this.start = start;
		this.end = end;
		this.finished = finished;
	}

	public int getThread_id() {
		return thread_id;
	}

	public String getUrl() {
		return url;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

	public int getFinished() {
		return finished;
	}

	public void setFinished(int finished) {
		this.finished = finished;
	}
}
