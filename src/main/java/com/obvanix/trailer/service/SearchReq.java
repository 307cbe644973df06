package com.obvanix.trailer.service;

import java.util.List;

/**
 * Body of /SearchPosts, serialized by Gson: the field names are the JSON keys. A null condName or
 * classIdList is left out of the body.
 */
public class SearchReq {

	private int startIndex;
	private String condName;
	private int sortMode;
	private int requestedCount;
	private List<Integer> classIdList;

	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	public void setCondName(String condName) {
		this.condName = condName;
	}

	public void setSortMode(int sortMode) {
		this.sortMode = sortMode;
	}

	public void setRequestedCount(int requestedCount) {
		this.requestedCount = requestedCount;
	}

	public void setClassIdList(List<Integer> classIdList) {
		this.classIdList = classIdList;
	}
}
