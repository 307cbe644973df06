/*
 * Carries the login result: a numeric user id, a token with its expiry time, and the XMPP
 * identity, domain and server.
 */
package com.obvanix.trailer.service.account;

public class LoginResp {
	/**
	 * Fields are public and also exposed through accessors, so a direct write and a setter change
	 * the same value; nothing is validated, and unset strings stay null.
	 */
	public int userId;
	public String token;
	/**
	 * "username@xmpp_domain"
	 */
	public String jid;
	
	public String xmppDomain;
	public String xmppServer;
	
	/**
	 * token过期时间
	 */
	public int expireTime;
	
	public int getUserId() {
		return userId;
	}
	public String getToken() {
		return token;
	}
	public String getJid() {
		return jid;
	}
	public String getXmppDomain() {
		return xmppDomain;
	}
	public String getXmppServer() {
		return xmppServer;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setJid(String jid) {
		this.jid = jid;
	}
	public void setXmppDomain(String xmppDomain) {
		this.xmppDomain = xmppDomain;
	}
	public void setXmppServer(String xmppServer) {
		this.xmppServer = xmppServer;
	}
	
	public int getExpireTime() {
		return expireTime;
	}
	public void setExpireTime(int expireTime) {
		this.expireTime = expireTime;
	}
}
