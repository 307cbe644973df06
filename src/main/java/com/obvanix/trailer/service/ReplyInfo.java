package com.obvanix.trailer.service;

import java.util.Date;

/**
 * A comment of /GetReplys and /GetComments, with the post it answers in parentPostInfo.
 */
public class ReplyInfo {

	private String userAvatarUrl;
	private String userDisplayName;
	private String postContent;
	private Date postCreateTime;
	private PostContentInfo parentPostInfo;

	public String getUserAvatarUrl() {
		return userAvatarUrl;
	}

	public String getUserDisplayName() {
		return userDisplayName;
	}

	public String getPostContent() {
		return postContent;
	}

	public Date getPostCreateTime() {
		return postCreateTime;
	}

	public PostContentInfo getParentPostInfo() {
		return parentPostInfo;
	}
}
