package com.obvanix.trailer.service.account;

/**
 * The result of /GetUserDetail. JsonUtils.fromJsonObject fills declared fields only, and only
 * Strings and ints.
 */
public class GetUserInfo {
	public String avatarUrl;
	public String userName;
	public String nickName;
	public String userSignature;
	public String email;
	public String userAlias;
	public int gender;

	public String getAvatarUrl() {
		return avatarUrl;
	}
	public String getUserName() {
		return userName;
	}
	public String getNickName() {
		return nickName;
	}
	public String getUserSignature() {
		return userSignature;
	}
	public String getEmail() {
		return email;
	}
	public String getUserAlias() {
		return userAlias;
	}
	public int getGender() {
		return gender;
	}
}
