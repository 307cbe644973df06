/*
 * Fetches the next page of hot posts from an offset equal to how many posts are loaded; for
 * example, 10 after ten posts.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.widget.OnStartLoadingListener;

class HotLoadListener implements OnStartLoadingListener {
    final HotFragment fragment;

    HotLoadListener(HotFragment fragment) {
        this.fragment = fragment;
    }

    public void onStartLoading() {
        fragment.loadSpecialMovies(fragment.posts.size());
    }
}
