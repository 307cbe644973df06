/*
 * Holds one inflated actor gallery row; ActorGalleryAdapter.createHolder sets the avatar and name
 * fields, which stay null until then.
 */
package com.obvanix.trailer.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class ActorGalleryViewHolder extends RecyclerView.ViewHolder {
    SimpleDraweeView avatarView;
    TextView nameView;

    public ActorGalleryViewHolder(View view) {
        super(view);
    }
}
