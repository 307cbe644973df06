/*
 * Opens MoviePlayActivity for the post behind a film news row. It passes the note's
 * PostContentInfo as a serializable extra under the key PostContentInfo.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvanix.trailer.service.MovieNote;

class FilmNewsPostClickListener implements View.OnClickListener {
    final MovieNote note;
    final FilmNewsAdapter adapter;

    FilmNewsPostClickListener(FilmNewsAdapter adapter, MovieNote note) {
        this.adapter = adapter;
        this.note = note;
    }

    public void onClick(View v) {
        // The intent is built with the adapter's context but started from the fragment's activity,
        // so the fragment must still be attached when the click arrives.
        Intent intent = new Intent(adapter.mContext, MoviePlayActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("PostContentInfo", note.getPostInfo());
        intent.putExtras(mBundle);
        adapter.fragment.getActivity().startActivity(intent);
    }
}
