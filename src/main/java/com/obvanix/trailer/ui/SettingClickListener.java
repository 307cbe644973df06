/*
 * Handles clicks on SettingActivity's rows by comparing the clicked view with each row field. The
 * cache row clears the cache folder and shows the new size. The feedback row sets up the feedback
 * and push agents and opens the feedback screen. The about and agreement rows open their
 * activities.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.view.View;

import com.obvanix.trailer.utils.DataCleanManager;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.util.Log;
import com.umeng.message.PushAgent;

class SettingClickListener implements View.OnClickListener {
	@Override
	public void onClick(View arg0) {
		if(arg0 == activity.cacheItem){
			DataCleanManager.clearCacheFolder(activity);
			// The size is read after the folder is cleared, so the row shows what remains.
			activity.cacheItem.setValue(DataCleanManager.getCacheSize(activity));
		} else if(arg0 == activity.feedbackItem){
			Log.LOG = true;
			// The feedback agent syncs and turns on feedback push, and push messaging is enabled,
			// before the feedback screen is opened.
			FeedbackAgent agent = new FeedbackAgent(activity.mContext);
			agent.sync();
			agent.openFeedbackPush();
			PushAgent pushAgent = PushAgent.getInstance(activity.mContext);
			pushAgent.enable();
			agent.startFeedbackActivity();
		} else if(arg0 == activity.aboutItem){
			Intent intent = new Intent(activity, AboutActivity.class);
	        activity.startActivity(intent);
		} else if(arg0 == activity.agreementItem){
			Intent intent = new Intent(activity, AgreementActivity.class);
	        activity.startActivity(intent);
		} else if(arg0 == activity.versionItem){
			
		} 
	}
	
	final SettingActivity activity;
	SettingClickListener(SettingActivity activity2) {
		super();
		this.activity = activity2;
	}
}
