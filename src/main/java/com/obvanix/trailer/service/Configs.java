package com.obvanix.trailer.service;

/**
 * One remote setting of /GetConfigs, a key and its value.
 */
public class Configs {

	private String key;
	private String value;

	public String getkey() {
		return key;
	}

	public String getvalue() {
		return value;
	}
}
