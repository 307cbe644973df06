package com.obvanix.trailer;

/**
 * Base URLs of the account API. Accounts are served by the same server as the content API.
 */
public class ServerConfig {

	public static final String SERVER_URL = AppConfig.baseUrl;

	public static final String AUTH_SERVER_URL = AppConfig.baseUrl;
}
