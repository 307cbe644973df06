package com.obvanix.trailer.service.account;

/**
 * Body of /UpdateUserInfo. Gson leaves out null fields, so an unset phone is not sent.
 */
public class UserInfoDetail {

	private int userId;
	private String nickName;
	private String phone;

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
