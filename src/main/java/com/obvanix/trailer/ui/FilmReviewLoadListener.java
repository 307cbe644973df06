/*
 * When the list asks for more, requests comments starting at the number of replies already held;
 * for example, offset 20 after twenty replies.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.widget.OnStartLoadingListener;

class FilmReviewLoadListener implements OnStartLoadingListener {
    final FilmReviewFragment fragment;

    FilmReviewLoadListener(FilmReviewFragment fragment) {
        this.fragment = fragment;
    }

    public void onStartLoading() {
        fragment.loadComments(fragment.replies.size());
    }
}
