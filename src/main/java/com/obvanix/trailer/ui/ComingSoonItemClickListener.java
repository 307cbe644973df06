/*
 * Opens MoviePlayActivity for the tapped coming-soon post, passing the post serialized under the
 * "PostContentInfo" extra that the activity reads in onCreate.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class ComingSoonItemClickListener implements AdapterView.OnItemClickListener {
    final ComingSoonFragment fragment;
    ComingSoonItemClickListener(ComingSoonFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// A tap on an empty list does nothing; otherwise the position indexes posts directly.
    	if(fragment.posts.size() > 0){
    	  Intent intent = new Intent(fragment.mContext, MoviePlayActivity.class);
    	  Bundle bundle = new Bundle();
    	  bundle.putSerializable("PostContentInfo", fragment.posts.get(position));                    
    	  intent.putExtras(bundle);
          fragment.getActivity().startActivity(intent);
    	}
    }
}
