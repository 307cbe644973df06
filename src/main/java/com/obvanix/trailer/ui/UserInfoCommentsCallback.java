/*
 * Handles the server reply for one page of the user's comments. It keeps the full list in
 * commentList and shows the total in the comment count view. Only while tab 2 is current does it
 * fill displayList and refresh the grid. A page type of 0 starts over by clearing commentList;
 * other page types append.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.service.UserMovies;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONObject;

class UserInfoCommentsCallback implements QCMovieProxy.QCMovieCallback{
    final int pageType;
    final UserInfoActivity activity;

    UserInfoCommentsCallback(UserInfoActivity activity,int pageType){
        this.activity = activity;
        this.pageType = pageType;
    }

    @Override
    public void onResult(int result, JSONObject posts) {
        // Result 0 means success. On failure, the pull view is told only when tab 2 is showing.
        if(result == 0){
            if (pageType == 0)
                activity.commentList.clear();
            if(activity.currentTab == 2){
                activity.pullRecyclerView.loadingSuccess();
            }
            try{
                UserMovies commentMovies =  JsonUtils.fromJson(posts, UserMovies.class);
                if(commentMovies.getContentList() != null)
                    activity.commentList.addAll(commentMovies.getContentList());

                // Totals from 1 to 9 get a leading zero: 7 shows as "07", while 0 stays "0" and 12
                // stays "12".
                activity.commentCountView.setText(commentMovies.getTotalMatches()<10&&commentMovies.getTotalMatches()>0 ? "0"+String.valueOf(commentMovies.getTotalMatches()) :String.valueOf(commentMovies.getTotalMatches()));
                if(activity.currentTab == 2) {
                    if (commentMovies.getTotalMatches() > 0 && commentMovies.getContentList() != null) {
                        activity.displayList.addAll(commentMovies.getContentList());
                        activity.gridLayoutManager.setSpanCount(3);
                    } else {
                        // With no items, one entry with post id -1 carries the empty message.
                        // UserInfoHeaderAdapter draws it as plain text, and span count 1 gives it
                        // the whole row.
                        PostContentInfo ph = new PostContentInfo();
                        ph.setPostId(-1);
                        ph.setPostContent(activity.getResources().getString(R.string.comment_post_empty));
                        activity.displayList.add(ph);
                        activity.gridLayoutManager.setSpanCount(1);
                    }

                    // The grid is only redrawn when the reply object has at least one key.
                    if (posts.length() > 0)
                        activity.adapter.notifyDataSetChanged();

                }
            }catch (Exception e){
                // A failure while parsing or binding is printed, and the remaining view updates
                // are skipped.
                e.printStackTrace();
            }
        }else {
            if(activity.currentTab == 2){
                activity.pullRecyclerView.loadingFailed();
            }
        }
    }
}
