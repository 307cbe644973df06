/*
 * When loading starts, asks the fragment for specials starting at the current list size. Example:
 * with 20 items loaded, it requests offset 20.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.widget.OnStartLoadingListener;

class RecommendLoadingListener implements OnStartLoadingListener {
    final RecommendFragment fragment;
    RecommendLoadingListener(RecommendFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onStartLoading() {
        fragment.loadSpecials(fragment.specials.size());
    }
}
