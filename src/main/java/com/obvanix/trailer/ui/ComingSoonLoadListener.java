/*
 * Loads the next page of coming-soon posts when the list asks for more.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.widget.OnStartLoadingListener;

class ComingSoonLoadListener implements OnStartLoadingListener {
    final ComingSoonFragment fragment;
    ComingSoonLoadListener(ComingSoonFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onStartLoading() {        	
    	// The post count is the next start index: with 20 posts loaded, the request starts at 20.
    	fragment.loadSpecialMovies(fragment.posts.size());                    	
    }
}
