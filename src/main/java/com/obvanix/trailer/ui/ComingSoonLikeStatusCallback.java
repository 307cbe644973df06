/*
 * Stores the like status that the server reports for one post and redraws the coming-soon list. A
 * non-zero status or a parse error keeps the post's earlier state.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.service.RespInfo;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONObject;

class ComingSoonLikeStatusCallback implements QCMovieProxy.QCMovieCallback {
    final ComingSoonFragment fragment;
    final PostContentInfo info;
    ComingSoonLikeStatusCallback(ComingSoonFragment fragment,PostContentInfo info){
        this.fragment = fragment;
        this.info = info;
    }
	@Override
	public void onResult(int status, JSONObject json) {
		if(status == 0){
			try {
				RespInfo r = JsonUtils.fromJson(json, RespInfo.class);
				// The envelope's status is itself the like flag, which the click listener compares
				// with 39.
				info.setIsLike(r.getStatus());
				fragment.adapter.notifyDataSetChanged();
			} catch (Exception e) {
				    e.printStackTrace();
			}
		}
   }
}
