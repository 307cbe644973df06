/*
 * Loads one page of special-topic posts into SpecialActivity. On result 0, it parses each JSON
 * element into a PostContentInfo, appends it to activity.posts and notifies the grid adapter. Page
 * 0 replaces the list and later pages append to it.
 */
package com.obvanix.trailer.ui;

import android.util.Log;

import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONArray;

class SpecialDataCallback implements QCMovieProxy.QCMovieCallbackArray {
    @Override
    public void onResult(int result, JSONArray array) {
        if (result == 0) {
            // The list is cleared before parsing. If page 0 parses no posts, the grid is left
            // empty rather than showing old rows.
            if (page == 0) {
                activity.posts.clear();
            }

            try {

                // An element that fails to parse is skipped, and the rest still load.
                for (int i = 0; i < array.length(); i++) {
                    try {
                        PostContentInfo post = JsonUtils.fromJson(array.getJSONObject(i), PostContentInfo.class);
                        activity.posts.add(post);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                Log.v("SpecialActivity", "mDataList.size()==" + activity.posts.size());
                activity.gridAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs on both success and failure, so loading always ends and idle is set.
        activity.idle = true;
        activity.refreshView.onRefreshComplete();
    }

    final SpecialActivity activity;
    final int page;

    SpecialDataCallback(SpecialActivity activity, int page) {
        super();
        this.activity = activity;
        this.page = page;
    }
}
