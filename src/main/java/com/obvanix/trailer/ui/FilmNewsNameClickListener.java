/*
 * Click listener that FilmNewsAdapter attaches to each row's user name; it keeps that adapter, and
 * its onClick body is empty.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class FilmNewsNameClickListener implements View.OnClickListener {
    final FilmNewsAdapter adapter;

    FilmNewsNameClickListener(FilmNewsAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
    }
}
