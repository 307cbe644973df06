package com.obvanix.trailer.service;

import org.json.JSONArray;

/**
 * Response envelope of the calls whose result is an array. JsonUtils.fromJsonObject fills only
 * declared fields, so the class does not extend RespInfo.
 */
public class RespInfoArray {
	public int status;
	public JSONArray result;

	public int getStatus() {
		return status;
	}

	public JSONArray getResult() {
		return result;
	}
}
