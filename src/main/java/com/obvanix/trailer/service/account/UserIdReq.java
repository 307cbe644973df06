/*
 * Carries only the id of the user whose details are requested.
 */
package com.obvanix.trailer.service.account;

/**
 * Body of /GetUserDetail.
 */
public class UserIdReq {

	private int userId;

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
