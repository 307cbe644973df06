/*
 * Holds one shared asynchronous and one shared blocking loopj client for every request. A static
 * block gives both a User-Agent built from the version name and an 11-second timeout before first
 * use. The get helpers go straight to the async client. The post helpers look up the stored user
 * token, attach it as an X-FIND-TOKEN header when it is non-empty, and otherwise send the request
 * without it.
 */
package com.obvanix.trailer.utils;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;
import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.VersionProxy;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class HttpUtils {
    /**
     * Uses ports 80 and 443 for http and https.
     */
    private static AsyncHttpClient asyncClient = new AsyncHttpClient(false, 80, 443) {
        // Each request runs in a context of its own over the shared one: httpclient keeps the
        // request's connection in it and reads it back, so with one shared context concurrent
        // requests took each other's released connections and failed at random.
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext,
                HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler, Context context) {
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };
    /**
     * Runs each request on the calling thread, so the handler's callbacks finish before the call
     * returns.
     */
    private static SyncHttpClient syncClient = new SyncHttpClient(false, 80, 443);

    static{
    	// The headers sit in a try so that a failing version lookup leaves both clients without a
    	// User-Agent but still lets the timeouts below be set.
    	try {
    		syncClient.addHeader("User-Agent", "QCMovie/"+VersionProxy.getVersionName()+" (android)");
    		asyncClient.addHeader("User-Agent", "QCMovie/"+VersionProxy.getVersionName()+" (android)");
		} catch (Exception e) {
			 e.printStackTrace();
		}
    	 
    	// 11000 ms, that is 11 seconds.
    	syncClient.setTimeout(11000);
    	asyncClient.setTimeout(11000);
    }
    /**
     * The get overloads differ only in handler or params type; all of them use the async client
     * and add no token header.
     */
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
    
    /**
     * Returns the shared client itself, so headers or settings changed through it apply to every
     * later request.
     */
    public static AsyncHttpClient getAsyncClient() {
        return asyncClient;
    }
    /**
     * With a non-empty token, posts an empty UTF-8 body with an empty content type plus the token
     * header; if that body can't be built, nothing is sent and the handler is never called. With
     * no token, a plain post goes out.
     */
    public static void postWithToken(Context context,String uRL, JsonHttpResponseHandler responseHandler) {
    	String token = UserDB.getToken();
    	
          if (token != null && !token.isEmpty()) { 
			  Header[] headerarr = new Header[1];
			  headerarr[0] =new BasicHeader("X-FIND-TOKEN", token);
			  StringEntity entity;
			try {
				entity = new StringEntity("", "UTF-8");
				 asyncClient.post(context, uRL,headerarr, entity,"", responseHandler);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		  
      } else {
    	  asyncClient.post(uRL, responseHandler);
      }
    }
    
    /**
     * No token is attached here, even when one is stored.
     */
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
    
    /**
     * Uses the same token rule as postEntityWithToken, but through the blocking client, so it
     * returns only after the response has been handled.
     */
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
