/*
 * Opens MoviePlayActivity for one post, passing it in a Bundle under the key "PostContentInfo",
 * which the receiving screen must read. The post travels as a serialized extra, so PostContentInfo
 * must implement Serializable.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvanix.trailer.service.PostContentInfo;

class PostClickListener implements View.OnClickListener {
    final PostContentAdapter owner;
    final PostContentInfo postInfo;

    PostClickListener(PostContentAdapter owner, PostContentInfo postInfo) {
        this.owner = owner;
        this.postInfo = postInfo;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PostContentInfo", postInfo);
        owner.activity.startActivity(new Intent(owner.activity, MoviePlayActivity.class).putExtras(bundle));
    }

}
