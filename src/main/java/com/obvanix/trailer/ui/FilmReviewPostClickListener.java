/*
 * Opens MoviePlayActivity for the post a reply belongs to. It passes the reply's parent
 * PostContentInfo as a serializable extra under the key PostContentInfo.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvanix.trailer.service.ReplyInfo;

class FilmReviewPostClickListener implements View.OnClickListener {
    final ReplyInfo reply;
    final FilmReviewAdapter adapter;

    FilmReviewPostClickListener(FilmReviewAdapter adapter, ReplyInfo reply) {
        this.adapter = adapter;
        this.reply = reply;
    }

    public void onClick(View v) {
        // The fragment must still be attached, since the activity is started from the fragment's
        // activity.
        Intent intent = new Intent(adapter.mContext, MoviePlayActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("PostContentInfo", reply.getParentPostInfo());
        intent.putExtras(mBundle);
        adapter.fragment.getActivity().startActivity(intent);
    }
}
