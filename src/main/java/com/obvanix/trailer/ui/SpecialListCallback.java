/*
 * Loads a page of specials into RecommendFragment from a JSON array, then reports the outcome to
 * the loading view and the pull-to-refresh view. A startIndex of 0 replaces the list, while a
 * larger index appends to it.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallbackArray;
import com.obvanix.trailer.service.SpecialInfo;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class SpecialListCallback implements QCMovieCallbackArray {

    final RecommendFragment fragment;
    final int startIndex;
    SpecialListCallback(RecommendFragment fragment,int startIndex)
    {
        this.fragment =fragment;
        this.startIndex = startIndex;
    }
    @Override
    public void onResult(int resultCode, JSONArray result) {
        if (resultCode == 0) {
            if (startIndex == 0) {
                fragment. specials.clear();
            }
            try {
                SpecialInfo data = null;
                // An element that fails to parse is skipped, and the rest still load.
                for (int i = 0; i < result.length(); i++) {
                    try {
                        JSONObject json = null;
                        json = result.getJSONObject(i);
                        data = JsonUtils.fromJson(json, SpecialInfo.class);
                        fragment.specials.add(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                fragment. specialAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            fragment.loadingView.loadingSuccess();
        } else {
            fragment.loadingView.loadingFailed();
        }

        // Runs after either outcome, so the refresh indicator is stopped whether or not loading
        // succeeded.
        fragment.refreshView.onRefreshComplete();
    }

}
