/*
 * Holds one server reply as JsonUtils maps it in QCMovieProxy.postReqObject. QCMovieProxy reads
 * status, compared with ERROR_CODE_SUCCESS, and result, a JSONObject, which it passes to the
 * caller's callback.
 */
package com.obvanix.trailer.service;

import org.json.JSONObject;

public class RespInfo {
	public int status;
	public String reason;
	public JSONObject result;
	
	public int getStatus() {
		return status;
	}
	public String getReason() {
		return reason;
	}

	public JSONObject getResult() {
		return result;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setResult(JSONObject result) {
		this.result = result;
	}
	@Override
	public String toString() {
		return "RespInfo [status=" + status + ", reason=" + reason
				+ ", result=" + result + "]";
	}
	
		
}
