package com.obvanix.trailer.utils;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.VersionProxy;

import java.io.UnsupportedEncodingException;
import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;

public class HttpUtils {
    private static AsyncHttpClient asyncClient = new AsyncHttpClient(false, 80, 443);
    private static SyncHttpClient syncClient = new SyncHttpClient(false, 80, 443);

    static{
    	try {
    		syncClient.addHeader("User-Agent", "QCMovie/"+VersionProxy.getVersionName()+" (android)");
    		asyncClient.addHeader("User-Agent", "QCMovie/"+VersionProxy.getVersionName()+" (android)");
		} catch (Exception e) {
			 e.printStackTrace();
		}
    	 
    	syncClient.setTimeout(11000);
    	asyncClient.setTimeout(11000);
    }
    public static void get(String url, AsyncHttpResponseHandler responseHandler) {
        asyncClient.get(url, responseHandler);
    }

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        asyncClient.get(url, params, responseHandler);
    }
    
    public static void get(String url, JsonHttpResponseHandler responseHandler) {
        asyncClient.get(url, responseHandler);
    }
    
    public static void get(String url, RequestParams params, JsonHttpResponseHandler responseHandler) {
        asyncClient.get(url, params, responseHandler);
    }
   
    public static void get( String uRL, BinaryHttpResponseHandler responseHandler) {
    	asyncClient.get(uRL, responseHandler);
    }
    
    public static AsyncHttpClient getAsyncClient() {
        return asyncClient;
    }
    public static void postWithToken(Context context,String uRL, JsonHttpResponseHandler responseHandler) {
    	String token = UserDB.getToken();
    	
          if (token != null && !token.isEmpty()) { 
			  Header[] headerarr = new Header[1];
			  headerarr[0] =new BasicHeader("X-FIND-TOKEN", token);
			  StringEntity entity;
			try {
				entity = new StringEntity("", "UTF-8");
				 asyncClient.post(context, uRL,headerarr, entity,"", responseHandler);
			} catch (UnsupportedCharsetException e) {
				e.printStackTrace();
			}
		  
      } else {
    	  asyncClient.post(uRL, responseHandler);
      }
    }
    
    public static void post(String uRL, RequestParams params, JsonHttpResponseHandler responseHandler) {
    	asyncClient.post(uRL, params, responseHandler);
    }
    
    public static void postEntityWithToken(Context context,String uRL, HttpEntity entity, 
    		String contentType, JsonHttpResponseHandler responseHandler) {
    	String token = UserDB.getToken();
          if (token != null && !token.isEmpty()) { 
			  Header[] headerarr = new Header[1];
			  headerarr[0] =new BasicHeader("X-FIND-TOKEN", token);
			  asyncClient.post(context, uRL,headerarr, entity,contentType, responseHandler);
		  } else {
			  asyncClient.post(context, uRL,entity,contentType, responseHandler);
		  }
      
    }
    
    public static void postEntitySync(Context context,String uRL, HttpEntity entity, 
    		String contentType, JsonHttpResponseHandler responseHandler) {
    	String token = UserDB.getToken();
          if (token != null && !token.isEmpty()) { 
			  Header[] headerarr = new Header[1];
			  headerarr[0] =new BasicHeader("X-FIND-TOKEN", token);
			  syncClient.post(context, uRL,headerarr, entity,contentType, responseHandler);
		  } else {
			  syncClient.post(context, uRL,entity,contentType, responseHandler);
		  }
      
    }

}
