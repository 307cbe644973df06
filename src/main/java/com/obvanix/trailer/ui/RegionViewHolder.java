package com.obvanix.trailer.ui;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.TextView;

public class RegionViewHolder extends ViewHolder
{
	final RegionAdapter adapter;
	
    public TextView nameText;
    
    public TextView selectedMark;
    
    public View clickArea;
    
    /**
     * Views are looked up once. These ids must exist in the inflated layout, or binding fails on a
     * null view.
     */
    public RegionViewHolder(RegionAdapter paramRegionAdapter, View itemView)
    {
        super(itemView);
        this.adapter = paramRegionAdapter;
        nameText = (TextView)itemView.findViewById(2131296623);
        selectedMark = (TextView)itemView.findViewById(2131296624);
        clickArea = itemView.findViewById(2131296622);
    }
}
