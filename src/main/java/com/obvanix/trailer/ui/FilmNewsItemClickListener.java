/*
 * Opens MoviePlayActivity for a tapped film note, passing that note's post info as a serializable
 * extra.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class FilmNewsItemClickListener implements AdapterView.OnItemClickListener {

	final FilmNewsFragment fragment;

	FilmNewsItemClickListener (FilmNewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent  intent = new Intent(fragment.mContext, MoviePlayActivity.class);
		Bundle  bundle = new Bundle();
		// position indexes straight into notes, so rows and notes must line up one to one.
		bundle.putSerializable("PostContentInfo", fragment.notes.get(position).getPostInfo());
		intent.putExtras(bundle);
		fragment.getActivity().startActivity(intent);
	}
}
