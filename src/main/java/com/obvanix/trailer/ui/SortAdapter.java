/*
 * Lists sort choices and highlights the one at selectedIndex. onCreateViewHolder inflates the
 * shared item layout into an ItemViewHolder, and onBindViewHolder writes the choice's name and
 * sets the selected or normal color and marker visibility. Each bind attaches a SortClickListener
 * built with this adapter and the row's position.
 */
package com.obvanix.trailer.ui;

import android.support.v7.widget.RecyclerView.Adapter;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.MovieClassInfo;

import java.util.List;

/**
 * Sort order list. It inflates the same item layout as the region, year and genre adapters,
 * but binds through ItemViewHolder's titleView, subtitleView and container.
 */
public class SortAdapter extends Adapter
{
    final SearchActivity searchActivity;
    
    /**
     * Kept by reference, not copied, so entries changed elsewhere appear after the adapter is
     * notified. It must be non-null whenever RecyclerView asks for the count.
     */
    public List<MovieClassInfo> classList = null;
    
    /**
     * Defaults to 0, so the first sort choice shows as selected until another is picked.
     */
    public int selectedIndex = 0;
    
    @Override
    public void onBindViewHolder(ViewHolder paramViewHolder, int paramInt)
    {
        // This cast holds because onCreateViewHolder only ever returns ItemViewHolder.
        bindSortItem((ItemViewHolder)paramViewHolder, paramInt);
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
    {
        return inflateSortItem(paramViewGroup, paramInt);
    }
    
    
    public SortAdapter(SearchActivity activity, List entries)
    {
        this.searchActivity = activity;
        this.classList = entries;
    }
    
    public ItemViewHolder inflateSortItem(ViewGroup paramViewGroup, int paramInt)
    {
        // attachToRoot is false since RecyclerView attaches the row itself.
        View view = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.recyclerview_item, paramViewGroup, false);
        ItemViewHolder deviceViewHolder = new ItemViewHolder(this, view);
        return deviceViewHolder;
    }
    
    public void bindSortItem(ItemViewHolder paramItemViewHolder, int paramInt)
    {
        paramItemViewHolder.titleView.setText(classList.get(paramInt).getClassName());
        // Color and visibility are written on both paths, so a recycled holder never keeps the
        // selected look of the row it showed before.
        if (paramInt == this.selectedIndex)
        {
            paramItemViewHolder.titleView.setTextColor(this.searchActivity.getResources().getColor(R.color.filter_text_selected));
            paramItemViewHolder.subtitleView.setVisibility(View.VISIBLE);
        }
        else
        {
            paramItemViewHolder.titleView.setTextColor(this.searchActivity.getResources().getColor(R.color.filter_text_normal));
            paramItemViewHolder.subtitleView.setVisibility(View.GONE);
        }    
        // The listener is recreated on every bind so its position follows the data now in the row.
        paramItemViewHolder.container.setOnClickListener(new SortClickListener(SortAdapter.this, paramInt));
    }

    
    @Override
    public int getItemCount()
    {
        return this.classList.size();
    }
}
