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
     * The class id must be stored in pageSize before searchPosts runs. searchPosts also receives
     * the values the other filter listeners last stored.
     */
    public void onClick(View paramView)
    {
    	this.adapter.selectedIndex = this.position;
    	this.adapter.notifyDataSetChanged();
    	adapter.searchActivity.pageSize = adapter.classList.get(position).getClassId();
    	this.adapter.searchActivity.searchPosts(0, null, adapter.searchActivity.offset, adapter.searchActivity.page, 
                adapter.searchActivity.pageSize, adapter.searchActivity.fetchLimit);
    }
}
