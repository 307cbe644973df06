/*
 * Opens a banner when its cover is tapped. It logs the type and value of the bound BannerInfo,
 * then passes both to the owning fragment's openBanner.
 */
package com.obvanix.trailer.ui;

import android.util.Log;
import android.view.View;

import com.obvanix.trailer.service.BannerInfo;

class BannerItemClickListener implements View.OnClickListener{
	final BannerPageHolder holder;
	final BannerInfo info;
	BannerItemClickListener(BannerPageHolder holder, BannerInfo info) {
		this.holder = holder;
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		Log.v("RecommendFragment","data.getBannerType(), data.getBannerValue()=="+info.getBannerType()+"==========="+info.getBannerValue());  	
    	holder.fragment.openBanner(info.getBannerType(), info.getBannerValue());	
	}
}
