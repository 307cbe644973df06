/*
 * Opens MoviePlayActivity for one grid cell's post. It bundles the PostContentInfo as a
 * serializable extra under "PostContentInfo", the same key SearchResultClickListener uses, and
 * starts it through the adapter's activity context.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvanix.trailer.service.PostContentInfo;

class SpecialItemClickListener implements View.OnClickListener{
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity.mContext, MoviePlayActivity.class);
	    Bundle bundle = new Bundle();
	    bundle.putSerializable("PostContentInfo", post);
	    intent.putExtras(bundle);
	    adapter.activity.mContext.startActivity(intent);		
	}

	final SpecialMovieAdapter adapter;
	/**
	 * The post is captured when getView binds the cell. Each rebind installs a new listener
	 * carrying the current post.
	 */
	final PostContentInfo post;
	SpecialItemClickListener(SpecialMovieAdapter adapter, PostContentInfo post) {
		super();
		this.adapter = adapter;
		this.post = post;
	}
}
