package com.obvanix.trailer.service;

/**
 * A film news item of /GetMovieNotes: who did what (infoType 0 like, 1 comment, 2 watch) with
 * which post. userAccountType 6 is Douban, 7 Weibo movie.
 */
public class MovieNote {

	private String userAvatarUrl;
	private String userDisplayName;
	private int userAccountType;
	private int infoType;
	private PostContentInfo postInfo;

	public String getUserAvatarUrl() {
		return userAvatarUrl;
	}

	public String getUserDisplayName() {
		return userDisplayName;
	}

	public int getUserAccountType() {
		return userAccountType;
	}

	public int getInfoType() {
		return infoType;
	}

	public PostContentInfo getPostInfo() {
		return postInfo;
	}
}
