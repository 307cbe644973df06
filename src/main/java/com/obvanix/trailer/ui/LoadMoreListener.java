/*
 * When the list starts loading, fetches the next page of name-search results, using the current
 * number of posts as the offset. With 20 posts, the request starts at 20. Nothing happens while
 * the keyword is empty.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.widget.OnStartLoadingListener;

class LoadMoreListener implements OnStartLoadingListener {
	@Override
	public void onStartLoading(){
		if(!activity.keyword.isEmpty()){
			activity.searchByName(activity.posts.size(), activity.keyword);
		}
	}
	final SearchFromNameActivity activity;
	LoadMoreListener(SearchFromNameActivity activity) {
		super();
		this.activity = activity;
	}
}
