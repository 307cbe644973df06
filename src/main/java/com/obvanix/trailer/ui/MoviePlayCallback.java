/*
 * Starts the movie player when a movie request answers. On code 0 the JSON result is parsed into a
 * PostContentInfo, which is stored on the movie and handed to MoviePlayActivity under the
 * PostContentInfo key.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.os.Bundle;

import com.obvanix.trailer.service.MovieSpecial;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallback;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONObject;

class MoviePlayCallback implements QCMovieCallback{
	
	final RecommendFragment fragment;
	final MovieSpecial movie;
	MoviePlayCallback(RecommendFragment fragment, MovieSpecial movie) {
		this.fragment = fragment;
		this.movie = movie;
	}
	
	@Override
	public void onResult(int errorCode, JSONObject result) {			
		Intent intent = null;
		// Any other code does nothing. A parse or launch exception is only printed, so no screen
		// opens in either case.
		if (errorCode == 0) {
			PostContentInfo postInfo;
			try {
				postInfo = JsonUtils.fromJson(result, PostContentInfo.class);
				intent = new Intent(fragment.mContext, MoviePlayActivity.class);
				
				movie.setmPostContentInfo(postInfo);
				
				Bundle bundle = new Bundle();
				bundle.putSerializable(MOVIE_INFO,
						postInfo);
				intent.putExtras(bundle);

				fragment.getActivity().startActivity(intent);		
			} catch (Exception e) {
				e.printStackTrace();
			}		
		}					
	}	
	private static final String MOVIE_INFO = "PostContentInfo";
}
