package com.obvanix.trailer.service.update;

import java.io.Serializable;

/**
 * The file a download fetches: its URL, the local file name and its length once the server has
 * told it.
 */
public class ApkInfo implements Serializable {

	private int id;
	private String url;
	private String fileName;
	private int length;
	private int finished;

	public ApkInfo(int id, String url, String fileName, int length, int finished) {
		this.id = id;
		this.url = url;
		this.fileName = fileName;
		this.length = length;
		this.finished = finished;
	}

	public String getUrl() {
		return url;
	}

	public String getFileName() {
		return fileName;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}
}
