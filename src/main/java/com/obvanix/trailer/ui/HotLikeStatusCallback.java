/*
 * Applies the result of a like-status query to one post. On code 0 it parses the response into
 * RespInfo, stores its status as the post's like flag and redraws the list. Any other code is
 * ignored.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallback;
import com.obvanix.trailer.service.RespInfo;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONObject;

class HotLikeStatusCallback implements QCMovieCallback {
    final PostContentInfo info;
    final HotFragment fragment;

    HotLikeStatusCallback(HotFragment fragment, PostContentInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    public void onResult(int code, JSONObject resultObject) {
        if(code == 0) {
            try {
                // A parse failure is only printed; the flag and the list stay as they were.
                RespInfo resp = JsonUtils.fromJson(resultObject, RespInfo.class);

                // Stored unchanged; HotAdapter and HotLikeClickListener treat 39 as liked and any
                // other value as not liked.
                info.setIsLike(resp.getStatus());
                fragment.adapter.notifyDataSetChanged();

            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
}
