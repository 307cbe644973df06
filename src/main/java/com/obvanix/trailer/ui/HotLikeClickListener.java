/*
 * Toggles the like on one hot post when its like area is tapped. With no stored token, it opens
 * LoginActivity instead. Otherwise it calls the fragment's unlikePost when the post's flag is 39,
 * and likePost for any other flag.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.view.View;

import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.utils.ViewHolder;

class HotLikeClickListener implements View.OnClickListener {
    final ViewHolder holder;
    final PostContentInfo info;
    final HotAdapter adapter;

    HotLikeClickListener(HotAdapter adapter, PostContentInfo info, ViewHolder holder) {
        this.adapter = adapter;
        this.info = info;
        this.holder = holder;
    }

    public void onClick(View v) {
        // not logged in: ask the user to log in first
        if (UserDB.getToken() == null || UserDB.getToken().equals(""))
        {
            // Started from the adapter's context, so no like request is sent for this tap.
            Intent intent = new Intent(adapter.mContext, LoginActivity.class);
            adapter.mContext.startActivity(intent);
        } else
        {
            // 39 is the value HotLikeCallback stores; any other value, including the 40 from
            // HotUnlikeCallback, leads to a like request.
            if (info.getIsLike() == 39) {
                adapter.fragment.unlikePost(info.getPostId(), holder, info);
            } else
            {
                adapter.fragment.likePost(info.getPostId(), holder, info);
            }
        }
    }
}
