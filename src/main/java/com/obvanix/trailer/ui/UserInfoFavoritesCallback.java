/*
 * Handles the server reply for one page of the user's favorites. It keeps the full list in
 * favoriteList and shows the total in the favorite count view. Only while tab 1 is current does it
 * fill displayList and refresh the grid. A page type of 0 starts over by clearing favoriteList;
 * other page types append.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.service.UserMovies;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONObject;

class UserInfoFavoritesCallback implements QCMovieProxy.QCMovieCallback{
    final int pageType;
    final UserInfoActivity activity;

    UserInfoFavoritesCallback(UserInfoActivity activity,int pageType){
        this.activity = activity;
        this.pageType = pageType;
    }

    @Override
    public void onResult(int result, JSONObject posts) {
        // Result 0 means success. On failure, the pull view is told only when tab 1 is showing.
        if(result == 0) {
            if (pageType == 0)
                activity.favoriteList.clear();
            if (activity.currentTab == 1) {
                activity.pullRecyclerView.loadingSuccess();
            }
            try {
                UserMovies favoriteMovies =  JsonUtils.fromJson(posts, UserMovies.class);
                if(favoriteMovies.getContentList() != null)
                    activity.favoriteList.addAll(favoriteMovies.getContentList());

                // Totals from 1 to 9 get a leading zero: 4 shows as "04", while 0 stays "0" and 25
                // stays "25".
                activity.favoriteCountView.setText(favoriteMovies.getTotalMatches()<10&&favoriteMovies.getTotalMatches()>0 ? "0"+String.valueOf(favoriteMovies.getTotalMatches()) :String.valueOf(favoriteMovies.getTotalMatches()));
                if (activity.currentTab == 1) {
                    if (favoriteMovies.getTotalMatches() > 0 && favoriteMovies.getContentList() != null) {
                        activity.displayList.addAll(favoriteMovies.getContentList());
                        activity.gridLayoutManager.setSpanCount(3);
                    } else {
                        // With no favorites, one entry with post id -1 carries the empty message.
                        // The adapter draws it as plain text, and span count 1 gives it the whole
                        // row.
                        PostContentInfo ph = new PostContentInfo();
                        ph.setPostId(-1);
                        ph.setPostContent(activity.getResources().getString(R.string.favorite_post_empty));
                        activity.displayList.add(ph);
                        activity.gridLayoutManager.setSpanCount(1);
                    }

                    // The grid is only redrawn when the reply object has at least one key.
                    if (posts.length() > 0)
                        activity.adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // A failure while parsing or binding is printed, and the remaining view updates
                // are skipped.
                e.printStackTrace();
            }
        }else {
            if (activity.currentTab == 1) {
                activity.pullRecyclerView.loadingFailed();
            }
        }
    }
}
