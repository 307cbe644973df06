package com.obvanix.trailer.ui;

import android.view.View;

class YearClickListener implements View.OnClickListener
{
	final YearAdapter adapter;
	final int position;
	
    YearClickListener(YearAdapter paramYearAdapter, int paramInt)
    {
    	this.adapter = paramYearAdapter;
    	this.position = paramInt;
    }
    
    /**
     * The class id must be stored in yearId before searchPosts runs. searchPosts also receives
     * the values the other filter listeners last stored.
     */
    public void onClick(View paramView)
    {
    	this.adapter.selectedIndex = this.position;
    	this.adapter.notifyDataSetChanged();
    	adapter.searchActivity.yearId = adapter.classList.get(position).getClassId();
    	this.adapter.searchActivity.searchPosts(0, null, adapter.searchActivity.sortMode, adapter.searchActivity.regionId, 
                adapter.searchActivity.yearId, adapter.searchActivity.genreId);
    }
}
