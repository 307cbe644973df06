/*
 * Handles the server reply to a like request for one post. On code 0 it sets the post's flag to
 * liked, raises its like count by one locally and redraws the list; any other code changes
 * nothing.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallback;

import org.json.JSONObject;

class HotLikeCallback implements QCMovieCallback {
    final PostContentInfo info;
    final HotFragment fragment;

    HotLikeCallback(HotFragment fragment, PostContentInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    public void onResult(int code, JSONObject resultObject) {
        if(code == 0) {
            // 39 marks the post as liked
            info.setIsLike(39);
            // The count changes locally, for example from 12 to 13, without reading it back from
            // the server.
            info.setDigNum(info.getDigNum() + 1);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
