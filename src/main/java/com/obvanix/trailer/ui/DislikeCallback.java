package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy;

import org.json.JSONObject;

class DislikeCallback implements QCMovieProxy.QCMovieCallback {
    final ComingSoonFragment fragment;
    final PostContentInfo info;
    DislikeCallback(ComingSoonFragment tf,PostContentInfo info){
        this.fragment = tf;
        this.info = info;
    }
	@Override
	public void onResult(int status, JSONObject json) {
		if(status == 0){
			info.setIsLike(40);
			info.setDigNum(info.getDigNum()-1);
			fragment.adapter.notifyDataSetChanged();
		}			
   }
}
