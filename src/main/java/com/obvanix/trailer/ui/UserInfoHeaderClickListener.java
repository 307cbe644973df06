/*
 * Handles clicks on UserInfoActivity's header. The guest login and edit profile entries start
 * LoginActivity or ModifyUserInfoActivity and finish the current screen. The favorite, comment and
 * play entries switch the shared list between tabs 1, 2 and 3, tracked in activity.currentTab. A
 * switch recolors the count and label views, copies that tab's list into displayList and notifies
 * the adapter. Clicking the tab that is already selected does nothing.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.view.View;

import com.obvanix.trailer.R;

class UserInfoHeaderClickListener implements View.OnClickListener {
	final UserInfoActivity activity;
	UserInfoHeaderClickListener(UserInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if(view == activity.guestLoginEntry) {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
			// The profile screen is finished after login starts, so going back from login does not
			// return here.
			activity.finish();
		} else if(view==activity.favoriteEntry) {
			// The guard skips the recolor and the reload when favorites, tab 1, is already active.
			if(activity.currentTab!=1){
				activity.currentTab=1;
				
				// The titlebar_text color marks the selected tab, and the title color marks the
				// others.
				activity.favoriteCountView.setTextColor(activity.getResources().getColor(R.color.titlebar_text));
				activity.favoriteLabelView.setTextColor(activity.getResources().getColor(R.color.titlebar_text));
				activity.commentCountView.setTextColor(activity.getResources().getColor(R.color.title));
				activity.commentLabelView.setTextColor(activity.getResources().getColor(R.color.title));
				activity.playHistoryCountView.setTextColor(activity.getResources().getColor(R.color.title));
				activity.playLabelView.setTextColor(activity.getResources().getColor(R.color.title));
				
				// displayList is cleared and refilled from favoriteList, so the adapter always
				// reads displayList and favoriteList itself is not changed.
				activity.displayList.clear();
		    	activity.displayList.addAll(activity.favoriteList);
		    	activity.adapter.notifyDataSetChanged();
		    	// An empty favorites list calls refreshAllTabs. A non-empty one is shown as it is,
		    	// without a reload.
		    	if(activity.favoriteList.size()==0)
		    		activity.refreshAllTabs();
			}
		} else if(view==activity.commentEntry) {
			if(activity.currentTab!=2){
				activity.currentTab=2;
			
				activity.favoriteCountView.setTextColor(activity.getResources().getColor(R.color.title));
				activity.favoriteLabelView.setTextColor(activity.getResources().getColor(R.color.title));
				activity.commentCountView.setTextColor(activity.getResources().getColor(R.color.titlebar_text));
				activity.commentLabelView.setTextColor(activity.getResources().getColor(R.color.titlebar_text));
				activity.playHistoryCountView.setTextColor(activity.getResources().getColor(R.color.title));
				activity.playLabelView.setTextColor(activity.getResources().getColor(R.color.title));
				
				activity.displayList.clear();
		    	activity.displayList.addAll(activity.commentList);
		    	activity.adapter.notifyDataSetChanged();
	    		// As with favorites, refreshAllTabs is called only when the comment list is empty.
	    		if(activity.commentList.size()==0)
	    			activity.refreshAllTabs();
			}
		} else if(view==activity.playEntry) {
			if(activity.currentTab!=3){
				activity.currentTab=3;
				
				// The favorite and comment views are reset to the title color only when headerMode
				// is 2. In other modes they keep their colors, while the play views are always
				// highlighted.
				if(activity.headerMode==2){
					activity.favoriteCountView.setTextColor(activity.getResources().getColor(R.color.title));
					activity.favoriteLabelView.setTextColor(activity.getResources().getColor(R.color.title));
					activity.commentCountView.setTextColor(activity.getResources().getColor(R.color.title));
					activity.commentLabelView.setTextColor(activity.getResources().getColor(R.color.title));
				} 
				activity.playHistoryCountView.setTextColor(activity.getResources().getColor(R.color.titlebar_text));
				activity.playLabelView.setTextColor(activity.getResources().getColor(R.color.titlebar_text));
				
				activity.displayList.clear();
		    	activity.displayList.addAll(activity.playList);
		    	activity.adapter.notifyDataSetChanged();	
	    		// An empty play list calls refreshAllTabs. A non-empty one is shown without a
	    		// reload.
	    		if(activity.playList.size()==0)
	    			activity.refreshAllTabs();
			}
		} else if(view==activity.editProfileEntry) {
			// Like the login entry, the edit profile entry finishes this screen after starting the
			// next one.
			Intent intent = new Intent(activity, ModifyUserInfoActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
