/*
 * Holds the title, subtitle and tappable container views of one RecyclerView row, together with
 * the SortAdapter that created the holder.
 */
package com.obvanix.trailer.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obvanix.trailer.R;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView subtitleView;
    public View container;
    final SortAdapter adapter;
    public ItemViewHolder(SortAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The views are looked up by id once, when the holder is built. The container is the
        // select_entity_button view, not the whole row.
        titleView = (TextView) itemView.findViewById(R.id.title);
        subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
        container = itemView.findViewById(R.id.select_entity_button);
    }
}
