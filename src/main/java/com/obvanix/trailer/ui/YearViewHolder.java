/*
 * Keeps the name text, selection mark and click area of one year row, each found by id once when
 * the holder is created.
 */
package com.obvanix.trailer.ui;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.widget.TextView;

import com.obvanix.trailer.R;

public class YearViewHolder extends ViewHolder
{
	final YearAdapter adapter;
	
    public TextView nameText;
    
    public TextView selectedMark;

    public View clickArea;
    
    public YearViewHolder(YearAdapter paramYearAdapter, View itemView)
    {
        super(itemView);
        this.adapter = paramYearAdapter;
        nameText = itemView.findViewById(R.id.title);
        // YearAdapter uses this subtitle view as the selection mark, switching it between VISIBLE
        // and GONE.
        selectedMark = itemView.findViewById(R.id.subtitle);
        clickArea = itemView.findViewById(R.id.select_entity_button);
    } 
}
