/*
 * Request body for the avatar update: which user, the new avatar's URL and its type, each set
 * through its own setter.
 */
package com.obvanix.trailer.service.account;

/**
 * Body of /UpdateAvatar.
 */
public class AvatarInfoReq {

	private int userId;
	private String avatarUrl;
	private String avatarType;

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setAvatarType(String avatarType) {
		this.avatarType = avatarType;
	}
}
