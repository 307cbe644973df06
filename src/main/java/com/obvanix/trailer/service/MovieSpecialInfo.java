/*
 * Holds one movie special record: its own id, the id of the movie it belongs to, two cover image
 * URLs and a creation time. Plain getters and setters read and write the fields with no checks.
 */
package com.obvanix.trailer.service;

import java.io.Serializable;
import java.util.Date;

public class MovieSpecialInfo implements Serializable{
	
	private int specialId;
	private int movieId;
	private String hortCoverUrl;
	private String vertCoverUrl;
	/**
	 * The getter and setter keep the caller's Date reference as is, so changing that Date later
	 * also changes this record.
	 */
	private Date createTime;
	
	
	
	public int getSpecialId() {
		return specialId;
	}
	public void setSpecialId(int specialId) {
		this.specialId = specialId;
	}
	public int getMovieId() {
		return movieId;
	}
	public void setMovieId(int movieId) {
		this.movieId = movieId;
	}
	public String getHortCoverUrl() {
		return hortCoverUrl;
	}
	public void setHortCoverUrl(String hortCoverUrl) {
		this.hortCoverUrl = hortCoverUrl;
	}
	public String getVertCoverUrl() {
		return vertCoverUrl;
	}
	public void setVertCoverUrl(String vertCoverUrl) {
		this.vertCoverUrl = vertCoverUrl;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
