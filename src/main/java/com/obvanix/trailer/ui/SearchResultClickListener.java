/*
 * Opens MoviePlayActivity for a tapped name-search result. The post at that position goes in as a
 * serializable extra under the key "PostContentInfo".
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class SearchResultClickListener implements AdapterView.OnItemClickListener {

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
		int position, long id) {
		Intent intent = new Intent(activity.mContext, MoviePlayActivity.class);
		Bundle bundle = new Bundle();
	    // The list position is used directly as an index into posts, so the two must line up.
	    // Header rows in the list would shift them apart.
	    bundle.putSerializable("PostContentInfo", (Serializable) activity.posts.get(position));
	    intent.putExtras(bundle);	    
	    activity.mContext.startActivity(intent);
	}

	final SearchFromNameActivity activity;
	SearchResultClickListener(SearchFromNameActivity activity) {
		super();
		this.activity = activity;
	}
}
