/*
 * Handles the server reply to an unlike request for one post. On code 0 it sets the flag to 40,
 * lowers the like count by one and redraws the list; any other code changes nothing.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallback;

import org.json.JSONObject;

class HotUnlikeCallback implements QCMovieCallback {
    final PostContentInfo info;
    final HotFragment fragment;

    HotUnlikeCallback(HotFragment fragment, PostContentInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    public void onResult(int code, JSONObject resultObject) {
        if(code == 0) {
            // 40 marks the post as not liked
            info.setIsLike(40);
            // The count changes locally, for example from 13 to 12, without asking the server for
            // the new value.
            info.setDigNum(info.getDigNum() - 1);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
