/*
 * Appends one page of posts from a JSON array to OneCastInfoActivity's data list and refreshes its
 * adapter. activity.pageIndex is advanced once per array element in the finally block, so it grows
 * even for elements that fail to parse.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallbackArray;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;

class PostPageCallback implements QCMovieCallbackArray {

    final OneCastInfoActivity activity;
    final int pageIndex;

    PostPageCallback(OneCastInfoActivity activity, int pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onResult(int resultCode, JSONArray result) {
        if (result == null)
            return;
        int length = result.length();
        for (int i = 0; i < length; i++) {
            try {
                PostContentInfo info = JsonUtils.fromJson(result.getJSONObject(i),
                        PostContentInfo.class);
                activity.mDatas.add(info);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                activity.pageIndex++;
            }
        }
        // The counter moves only for a non-empty array, so an empty page leaves the list
        // untouched. Example: request index 0 with the counter at 0 and 12 elements leaves the
        // counter at 12, and the works tab is shown if any element parsed.
        if (pageIndex != activity.pageIndex) {
            if (pageIndex == 0 && activity.mDatas.size() > 0) {
                activity.showWorksTab(activity.mDatas);
            }
            activity.postAdapter.notifyDataSetChanged();
        }

    }

}
