/*
 * Handles the HTTP reply to the password change. The async client decodes the body through
 * parseResponse, which logs it as GB2312 text before the normal JSON parsing, then calls onSuccess
 * with the object. Both onFailure overloads only defer to the base class, so a failed request
 * never reaches resetView.
 */
package com.obvanix.trailer.ui;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.obvanix.trailer.service.RespInfo;
import com.obvanix.trailer.utils.JsonUtils;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps the modify-password reply to a RespInfo and passes its status to resetView.onResult.
 */
class ResetPasswordResponseHandler extends JsonHttpResponseHandler
{
    final ResetAccountView resetView;
    
    ResetPasswordResponseHandler(ResetAccountView paramResetAccountView)
    {
      this.resetView = paramResetAccountView;
    }
    
    public void onFailure(int paramInt, Header[] paramArrayOfHeader, String paramString, Throwable paramThrowable)
    {
      super.onFailure(paramInt, paramArrayOfHeader, paramString, paramThrowable);
    }
    
    public void onFailure(int paramInt, Header[] paramArrayOfHeader, Throwable paramThrowable, JSONObject paramJSONObject)
    {
      super.onFailure(paramInt, paramArrayOfHeader, paramThrowable, paramJSONObject);
    }
    
    public void onSuccess(int paramInt, Header[] paramArrayOfHeader, JSONObject paramJSONObject)
    {
      super.onSuccess(paramInt, paramArrayOfHeader, paramJSONObject);
      try
      {
        // If mapping or reading the status throws, the stack trace is printed and
        // resetView.onResult is not called.
        RespInfo localRespInfo = JsonUtils.fromJsonObject(paramJSONObject, RespInfo.class);
        this.resetView.onResult(localRespInfo.getStatus());
        return;
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }

    protected Object parseResponse(byte[] paramArrayOfByte)
      throws JSONException
    {
      Log.d("ResetAccountView", "isAccountExist parseResponse");
      try
      {
        // The text is decoded only for the log. super.parseResponse gets the original bytes, and
        // an unsupported charset only skips this log line.
        Log.d("ResetAccountView", "responseBody:" + new String(paramArrayOfByte, "GB2312"));
      }
      catch (UnsupportedEncodingException localUnsupportedEncodingException)
      {
        localUnsupportedEncodingException.printStackTrace();
      }
      return super.parseResponse(paramArrayOfByte);
    }
}
