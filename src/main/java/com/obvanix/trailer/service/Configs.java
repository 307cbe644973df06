package com.obvanix.trailer.service;

/**
 * One remote setting of /GetConfigs, a key and its value.
 */
public class Configs {

	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
