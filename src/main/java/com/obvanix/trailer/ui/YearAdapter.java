/*
 * Lists year entries and marks the one matching selectedIndex. onCreateViewHolder turns the shared
 * item layout into a YearViewHolder, and onBindViewHolder sets the year name plus the selected or
 * normal color and mark by comparing the position with selectedIndex. Each bound row gets a
 * YearClickListener for its position. That listener updates selectedIndex and rebinds every row,
 * so at most one year is shown selected.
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
 * Year filter list. It inflates the same item layout as the region, genre and sort adapters,
 * so their holders share view ids.
 */
public class YearAdapter extends Adapter
{
    final SearchActivity searchActivity;
    
    /**
     * The list is used as passed, without a copy, so edits made to it elsewhere appear after
     * notifyDataSetChanged. A null list fails in getItemCount.
     */
    public List<MovieClassInfo> classList = null;
    
    /**
     * Initially 0, so the first year appears chosen before any tap.
     */
    public int selectedIndex = 0;
    
    @Override
    public void onBindViewHolder(ViewHolder paramViewHolder, int paramInt)
    {
        bindYearItem((YearViewHolder)paramViewHolder, paramInt);
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
    {
        return inflateYearItem(paramViewGroup, paramInt);
    }
    
    
    public YearAdapter(SearchActivity activity, List entries)
    {
        this.searchActivity = activity;
        this.classList = entries;
    }
    
    public YearViewHolder inflateYearItem(ViewGroup paramViewGroup, int paramInt)
    {
        // false for attachToRoot leaves RecyclerView to place the row.
        View view = LayoutInflater.from(paramViewGroup.getContext()).inflate(R.layout.recyclerview_item, paramViewGroup, false);
        YearViewHolder regionViewHolder = new YearViewHolder(this, view);
        return regionViewHolder;
    }
    
    public void bindYearItem(YearViewHolder paramItemViewHolder, int paramInt)
    {
        paramItemViewHolder.nameText.setText(classList.get(paramInt).getClassName());
        // Both branches reset color and mark because a reused holder may still show another
        // position's selected state.
        if (paramInt == this.selectedIndex)
        {
            paramItemViewHolder.nameText.setTextColor(this.searchActivity.getResources().getColor(R.color.filter_text_selected));
            paramItemViewHolder.selectedMark.setVisibility(View.VISIBLE);
        }
        else
        {
            paramItemViewHolder.nameText.setTextColor(this.searchActivity.getResources().getColor(R.color.filter_text_normal));
            paramItemViewHolder.selectedMark.setVisibility(View.GONE);
        }    
        // A new listener per bind keeps the stored position equal to the row's current data.
        paramItemViewHolder.clickArea.setOnClickListener(new YearClickListener(YearAdapter.this, paramInt));
    }

    
    @Override
    public int getItemCount()
    {
        return this.classList.size();
    }
}
