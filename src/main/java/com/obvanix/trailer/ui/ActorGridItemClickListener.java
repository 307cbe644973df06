/*
 * Forwards a click on one actor grid row to the adapter's current itemCallback, with the row view
 * and the position captured at bind time.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class ActorGridItemClickListener implements View.OnClickListener {
    final ActorGridViewHolder holder;
    final int position;
    final ActorGridAdapter adapter;

    ActorGridItemClickListener(ActorGridAdapter adapter, ActorGridViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View v) {
        adapter.itemCallback.onItemClick(holder.itemView, position);
    }
}
