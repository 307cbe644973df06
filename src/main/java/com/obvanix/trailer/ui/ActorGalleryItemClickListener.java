/*
 * Forwards a click on one actor gallery row to the adapter's current itemCallback. It passes the
 * row's view and the position captured when the row was bound.
 */
package com.obvanix.trailer.ui;

import android.view.View;

class ActorGalleryItemClickListener implements View.OnClickListener {
    final ActorGalleryViewHolder holder;
    final int position;
    final ActorGalleryAdapter adapter;

    ActorGalleryItemClickListener(ActorGalleryAdapter adapter, ActorGalleryViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View v) {
        adapter.itemCallback.onItemClick(holder.itemView, position);
    }
}
