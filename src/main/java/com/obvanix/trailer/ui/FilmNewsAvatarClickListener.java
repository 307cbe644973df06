/*
 * Click listener that FilmNewsAdapter attaches to each row's avatar; it keeps that adapter, and
 * its onClick body is empty.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class FilmNewsAvatarClickListener implements View.OnClickListener {
    final FilmNewsAdapter adapter;

    FilmNewsAvatarClickListener(FilmNewsAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
    }
}
