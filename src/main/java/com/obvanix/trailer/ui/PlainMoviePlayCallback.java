/*
 * Opens MoviePlayActivity when a movie request answers with code 0. The JSON result is parsed into
 * a PostContentInfo and sent under the PostContentInfo key; no movie object is kept or updated.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.os.Bundle;

import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallback;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONObject;

class PlainMoviePlayCallback implements QCMovieCallback {

	final RecommendFragment fragment;

	PlainMoviePlayCallback(RecommendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(int errorCode, JSONObject result) {			
		Intent intent = null;
		if (errorCode == 0) {
			PostContentInfo postInfo;
			try {
				postInfo = JsonUtils.fromJson(result, PostContentInfo.class);
				intent = new Intent(fragment.mContext, MoviePlayActivity.class);	
				Bundle bundle = new Bundle();
				bundle.putSerializable(MOVIE_INFO,
						postInfo);
				intent.putExtras(bundle);

				fragment.getActivity().startActivity(intent);		
			} catch (Exception e) {
				// Other codes open nothing, and any parse or launch failure is printed and
				// dropped.
				e.printStackTrace();
			}		
		}					
	}	
	private static final String MOVIE_INFO = "PostContentInfo";
}
