/*
 * Plain holder for a page of PostContentInfo entries, with the count returned in this page and the
 * total number of matches. It has no logic beyond its getters and setters.
 */
package com.obvanix.trailer.service;

import java.util.List;

public class UserMovies {
	private int numberReturned;
	private int totalMatches;
	private List<PostContentInfo> contentList;
	public int getNumberReturned() {
		return numberReturned;
	}
	public void setNumberReturned(int numberReturned) {
		this.numberReturned = numberReturned;
	}
	public int getTotalMatches() {
		return totalMatches;
	}
	public void setTotalMatches(int totalMatches) {
		this.totalMatches = totalMatches;
	}
	public List<PostContentInfo> getContentList() {
		return contentList;
	}
	public void setContentList(List<PostContentInfo> contentList) {
		this.contentList = contentList;
	}
	

	
}
