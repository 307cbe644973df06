package com.obvanix.trailer.ui;

import com.obvanix.trailer.widget.OnStartLoadingListener;

class LoadingStartListener implements OnStartLoadingListener {
    final ComingSoonFragment fragment;
    LoadingStartListener(ComingSoonFragment tf){
        this.fragment = tf;
    }
    @Override
    public void onStartLoading() {        	
    	fragment.loadSpecialMovies(fragment.posts.size());                    	
    }
}
