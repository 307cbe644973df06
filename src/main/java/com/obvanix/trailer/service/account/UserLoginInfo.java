/*
 * Holds one locally saved login: the account type, a third-party open id, the local user name and
 * password hash, and an access token. Each getter returns whatever its setter last stored, and
 * nothing checks that accountType is 0, 1 or 2.
 */
package com.obvanix.trailer.service.account;

/**
 * 本地保存的用户基本登录信息
 *
 */
public class UserLoginInfo {

	/**
     * 0：本地，1：QQ, 2：微信
     */
    private int accountType;
    
    /**
     * 用于跟第三方账号关联
     */
    private String openId;
    
    /**
     * 本地用户名
     */
    private String userName;
    
    /**
     * 本地用户密码hash
     */
    private String pwdHash;
    
    /**
     * Stored and returned unchanged; null until set.
     */
    private String accessToken;

	public int getAccountType() {
		return accountType;
	}

	public String getOpenId() {
		return openId;
	}

	public String getUserName() {
		return userName;
	}

	public String getPwdHash() {
		return pwdHash;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setPwdHash(String pwdHash) {
		this.pwdHash = pwdHash;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
}
