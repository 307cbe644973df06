/*
 * Handles the server reply for one page of the user's play history. It keeps the full list in
 * playList and shows the total in the play history count view. Only while tab 3 is current does it
 * fill displayList and refresh the grid. A page type of 0 starts over by clearing playList; other
 * page types append.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.service.UserMovies;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONObject;

class UserInfoPlaysCallback implements QCMovieProxy.QCMovieCallback{
    final int pageType;
    final UserInfoActivity activity;
    UserInfoPlaysCallback(UserInfoActivity activity,int pageType){
        this.activity = activity;
        this.pageType = pageType;
    }

    @Override
    public void onResult(int result, JSONObject posts) {
        // Result 0 means success. On failure, the pull view is told only when tab 3 is showing.
        if(result == 0) {
            if (pageType == 0) {
                activity.playList.clear();
            }
            if (activity.currentTab == 3) {
                activity.pullRecyclerView.loadingSuccess();
            }
            try {
                UserMovies playHistory =  JsonUtils.fromJson(posts, UserMovies.class);
                if(playHistory.getContentList() != null)
                    activity.playList.addAll(playHistory.getContentList());

                // Totals from 1 to 9 get a leading zero: 9 shows as "09", while 0 stays "0" and 10
                // stays "10".
                activity.playHistoryCountView.setText(playHistory.getTotalMatches()<10&&playHistory.getTotalMatches()>0 ? "0"+String.valueOf(playHistory.getTotalMatches()) :String.valueOf(playHistory.getTotalMatches()));
                if (activity.currentTab == 3) {
                    if (playHistory.getTotalMatches() > 0 && playHistory.getContentList() != null) {
                        activity.displayList.addAll(playHistory.getContentList());
                        activity.gridLayoutManager.setSpanCount(3);
                    } else {
                        // With no history, one entry with post id -1 carries the empty message.
                        // The adapter draws it as plain text, and span count 1 gives it the whole
                        // row.
                        PostContentInfo ph = new PostContentInfo();
                        ph.setPostId(-1);
                        ph.setPostContent(activity.getResources().getString(R.string.note_post_empty));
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
            if (activity.currentTab == 3) {
                activity.pullRecyclerView.loadingFailed();
            }
        }
    }
}
