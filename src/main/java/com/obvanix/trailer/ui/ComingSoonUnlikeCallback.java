/*
 * After a successful unlike, marks the post as not liked and lowers its count by one locally, then
 * redraws the list.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy;

import org.json.JSONObject;

class ComingSoonUnlikeCallback implements QCMovieProxy.QCMovieCallback {
    final ComingSoonFragment fragment;
    final PostContentInfo info;
    ComingSoonUnlikeCallback(ComingSoonFragment fragment,PostContentInfo info){
        this.fragment = fragment;
        this.info = info;
    }
	@Override
	public void onResult(int status, JSONObject json) {
		if(status == 0){
			// Any value other than 39 makes the next tap like the post again.
			info.setIsLike(40);
			info.setDigNum(info.getDigNum()-1);
			fragment.adapter.notifyDataSetChanged();
		}			
   }
}
