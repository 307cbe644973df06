/*
 * Handles taps on hot list rows. It opens MoviePlayActivity with the tapped post from the
 * fragment's posts list, passed as a serializable extra under the key PostContentInfo.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class HotItemClickListener implements AdapterView.OnItemClickListener {
    final HotFragment fragment;

    HotItemClickListener(HotFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The size check skips the tap while no posts are loaded; otherwise position is used
        // directly as an index into posts.
        if (fragment.posts.size() > 0) {
            Intent intent = new Intent(fragment.mContext, MoviePlayActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("PostContentInfo", fragment.posts.get(position));
            intent.putExtras(mBundle);
            fragment.getActivity().startActivity(intent);
        }
    }
}
