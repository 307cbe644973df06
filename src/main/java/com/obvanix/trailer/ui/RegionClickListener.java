package com.obvanix.trailer.ui;

import android.view.View;

class RegionClickListener implements View.OnClickListener
{
	final RegionAdapter adapter;
	final int position;
	
    RegionClickListener(RegionAdapter paramRegionAdapter, int paramInt)
    {
    	this.adapter = paramRegionAdapter;
    	this.position = paramInt;
    }
    
    /**
     * The class id must be stored in regionId before searchPosts runs. searchPosts also receives the
     * values the other filter listeners last stored.
     */
    public void onClick(View paramView)
    {
    	this.adapter.selectedIndex = this.position;
    	this.adapter.notifyDataSetChanged();
    	adapter.searchActivity.regionId = adapter.classList.get(position).getClassId();
    	this.adapter.searchActivity.searchPosts(0, null, adapter.searchActivity.sortMode, adapter.searchActivity.regionId, 
                adapter.searchActivity.yearId, adapter.searchActivity.genreId);
    }
}
