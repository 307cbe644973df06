package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallbackArray;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONArray;

/**
 * Receives one page of hot posts. startIndex holds the offset that the request was made with.
 */
class HotListCallback implements QCMovieCallbackArray  {
    final int startIndex;
    final HotFragment fragment;

    HotListCallback(HotFragment fragment, int startIndex) {
        this.fragment = fragment;
        this.startIndex = startIndex;
    }

    public void onResult(int code, JSONArray resultArray) {
        if(code == 0) {
            // offset 0 means a fresh load, so drop the old entries
            if (startIndex == 0)
                fragment.posts.clear();
            try {
                for (int i = 0; i < resultArray.length(); i++) {
                    PostContentInfo p = JsonUtils.fromJson(resultArray.getJSONObject(i), PostContentInfo.class);
                    fragment.posts.add(p);
                    // One like-status query per post, so a page of 20 posts sends 20 requests.
                    fragment.queryLikeStatus(p);
                }
                fragment.listView.loadingSuccess();
            } catch (Exception e) {
                // A parse error stops the loop: the posts already added are kept and shown, and the
                // load counts as failed.
                e.printStackTrace();
                fragment.listView.loadingFailed();
            }
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.listView.loadingFailed();
        }
        // Always ends the refresh indicator, whether the load succeeded or failed.
        fragment.refreshView.onRefreshComplete();
    }
}
