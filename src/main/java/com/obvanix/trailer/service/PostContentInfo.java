/*
 * Carries one post and what is shown alongside it: title, pinyin title, body, author id, name and
 * avatar, view, reply and dig counters, share link, optional video data, a like flag and two
 * nested movie records. Every field is read and written through plain accessors with no
 * validation. So until a setter runs, int fields stay 0 and references stay null. toString joins
 * all fields into one line of text.
 */
package com.obvanix.trailer.service;

import java.io.Serializable;
import java.util.Date;

public class PostContentInfo implements Serializable{
	
	private int postId;
	
	private String postTitle;
	
	private String postTitlePinyin;
	
	private String postContent;
	
	private Date postCreateTime;
	
	private int userId;
	
	private int postType;
	
	/**
	 * parentId and rootId are plain ints, and nothing here ties them to each other or to postId. A
	 * post whose setters are never called keeps both at 0.
	 */
	private int parentId;
	
	private int rootId;
	
	private int viewNum;
	
	private int replyNum;
	
	private int digNum;
	
	private String shareUrl;
	
	private String userDisplayName;
	
	private String userAvatar;
	
	private String videoUrl;
	private String videoImageUrl;
	private int videoDuration;
	/**
	 * isLike is an int, not a boolean, so setIsLike keeps any value exactly as given. Nothing here
	 * limits it to 0 or 1.
	 */
	private int isLike;
	
	/**
	 * Java serialization writes both nested records along with this post. If movieInfo is
	 * non-null, its class must be Serializable, or serialization fails with
	 * NotSerializableException.
	 */
	private MovieInfo movieInfo;
	
	private MovieSpecialInfo movieSpecialInfo;
	
	
	
	
	public int getPostId() {
		return postId;
	}


	public String getPostTitle() {
		return postTitle;
	}


	public String getPostContent() {
		return postContent;
	}


	/**
	 * Returns the stored Date itself rather than a copy, so a caller that mutates it changes this
	 * post's creation time.
	 */
	public Date getPostCreateTime() {
		return postCreateTime;
	}


	public int getUserId() {
		return userId;
	}


	public int getParentId() {
		return parentId;
	}


	public int getPostType() {
		return postType;
	}


	public int getViewNum() {
		return viewNum;
	}


	public int getReplyNum() {
		return replyNum;
	}


	public int getDigNum() {
		return digNum;
	}


	public String getShareUrl() {
		return shareUrl;
	}


	public int getRootId() {
		return rootId;
	}


	public String getUserDisplayName() {
		return userDisplayName;
	}


	public String getUserAvatar() {
		return userAvatar;
	}


	public void setPostId(int postId) {
		this.postId = postId;
	}


	public void setPostTitle(String postTitle) {
		this.postTitle = postTitle;
	}


	public void setPostContent(String postContent) {
		this.postContent = postContent;
	}


	public void setPostCreateTime(Date postCreateTime) {
		this.postCreateTime = postCreateTime;
	}


	public void setUserId(int userId) {
		this.userId = userId;
	}


	public void setParentId(int parentId) {
		this.parentId = parentId;
	}


	public void setPostType(int postType) {
		this.postType = postType;
	}


	public void setViewNum(int viewNum) {
		this.viewNum = viewNum;
	}


	public void setReplyNum(int replyNum) {
		this.replyNum = replyNum;
	}


	public void setDigNum(int digNum) {
		this.digNum = digNum;
	}


	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}


	public void setRootId(int rootId) {
		this.rootId = rootId;
	}


	public void setUserDisplayName(String userDisplayName) {
		this.userDisplayName = userDisplayName;
	}


	public void setUserAvatar(String userAvatar) {
		this.userAvatar = userAvatar;
	}
	
	public String getVideoUrl() {
		return videoUrl;
	}


	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}


	public String getVideoImageUrl() {
		return videoImageUrl;
	}


	public void setVideoImageUrl(String videoImageUrl) {
		this.videoImageUrl = videoImageUrl;
	}


	public int getVideoDuration() {
		return videoDuration;
	}


	public void setVideoDuration(int videoDuration) {
		this.videoDuration = videoDuration;
	}


	
	public MovieInfo getMovieInfo() {
		return movieInfo;
	}


	public void setMovieInfo(MovieInfo movieInfo) {
		this.movieInfo = movieInfo;
	}


	public String getPostTitlePinyin() {
		return postTitlePinyin;
	}


	public void setPostTitlePinyin(String postTitlePinyin) {
		this.postTitlePinyin = postTitlePinyin;
	}


	public MovieSpecialInfo getMovieSpecialInfo() {
		return movieSpecialInfo;
	}


	public void setMovieSpecialInfo(MovieSpecialInfo movieSpecialInfo) {
		this.movieSpecialInfo = movieSpecialInfo;
	}


	public void setIsLike(int isLike) {
		this.isLike = isLike;
	}


	public int getIsLike() {
		return isLike;
	}




	@Override
	public String toString() {
		// Built by string concatenation, so any null field prints as "null" and postCreateTime
		// uses Date.toString. movieSpecialInfo's class overrides no toString, so it prints as its
		// class name and hash code. The full postContent is included, so the output grows with the
		// body length.
		return "PostContentInfo [postId=" + postId + ", postTitle="
				+ postTitle + ", postTitlePinyin=" + postTitlePinyin
				+ ", postContent=" + postContent + ", postCreateTime="
				+ postCreateTime + ", userId=" + userId + ", postType="
				+ postType + ", parentId=" + parentId + ", rootId=" + rootId
				+ ", viewNum=" + viewNum + ", replyNum=" + replyNum
				+ ", digNum=" + digNum + ", shareUrl=" + shareUrl
				+ ", userDisplayName=" + userDisplayName + ", userAvatar="
				+ userAvatar + ", videoUrl=" + videoUrl + ", videoImageUrl="
				+ videoImageUrl + ", videoDuration=" + videoDuration
				+ ", movieInfo=" + movieInfo + ", movieSpecialInfo="
				+ movieSpecialInfo + "]";
	}





	
	
	
	

}
