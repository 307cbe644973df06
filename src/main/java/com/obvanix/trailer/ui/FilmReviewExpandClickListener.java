/*
 * Expands one film review row's movie description when its expand area is clicked. It switches
 * that row's description TextView from ellipsized single-line display to multi-line.
 */
package com.obvanix.trailer.ui;

import android.view.View;
import android.widget.TextView;

import com.obvanix.trailer.R;
import com.obvanix.trailer.utils.ViewHolder;

class FilmReviewExpandClickListener implements View.OnClickListener {
    final ViewHolder holder;
    final FilmReviewAdapter adapter;

    FilmReviewExpandClickListener(FilmReviewAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Both calls act on the bound holder's description view, not on v, which is the expand area
     * that was clicked.
     */
    public void onClick(View v) {
        // show the full description instead of a single ellipsized line
        (((TextView)holder.getView(R.id.textviewFilmreviewMovieDesc))).setEllipsize(null);
        (((TextView)holder.getView(R.id.textviewFilmreviewMovieDesc))).setSingleLine(false);
    }
}
