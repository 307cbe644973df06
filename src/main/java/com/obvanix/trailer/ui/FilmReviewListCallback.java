package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallbackArray;
import com.obvanix.trailer.service.ReplyInfo;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONArray;

/**
 * Receives one page of replies. startIndex holds the offset that the request was made with.
 */
class FilmReviewListCallback implements QCMovieCallbackArray {
    final int startIndex;
    final FilmReviewFragment fragment;

    FilmReviewListCallback(FilmReviewFragment fragment, int startIndex) {
        this.fragment = fragment;
        this.startIndex = startIndex;
    }

    public void onResult(int code, JSONArray resultArray) {
        if(code == 0) {
            // offset 0 means a fresh load, so drop the old entries
            if (startIndex == 0)
                fragment.replies.clear();
            // A parse error stops the loop: the replies added before it are kept and shown, and the
            // load counts as failed.
            try {
                for(int i=0;i<resultArray.length();i++ ) {
                    ReplyInfo r = JsonUtils.fromJson(resultArray.getJSONObject(i), ReplyInfo.class);
                    fragment.replies.add(r);
                }
                fragment.listView.loadingSuccess();
            } catch(Exception e) {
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
