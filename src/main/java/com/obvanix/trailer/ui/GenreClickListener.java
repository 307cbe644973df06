package com.obvanix.trailer.ui;

import android.view.View;

class GenreClickListener implements View.OnClickListener
{
	final GenreAdapter adapter;
	final int position;
	
    GenreClickListener(GenreAdapter paramGenreAdapter, int paramInt)
    {
    	this.adapter = paramGenreAdapter;
    	this.position = paramInt;
    }
    
    /**
     * The class id must be stored in genreId before searchPosts runs. searchPosts also receives
     * the values the other filter listeners last stored.
     */
    public void onClick(View paramView)
    {
    	this.adapter.selectedIndex = this.position;
    	this.adapter.notifyDataSetChanged();
    	adapter.searchActivity.genreId = adapter.classList.get(position).getClassId();
    	this.adapter.searchActivity.searchPosts(0, null, adapter.searchActivity.sortMode, adapter.searchActivity.regionId, 
                adapter.searchActivity.yearId, adapter.searchActivity.genreId);
    }
}
