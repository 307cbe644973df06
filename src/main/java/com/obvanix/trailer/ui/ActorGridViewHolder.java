/*
 * Holds one inflated actor grid row; ActorGridAdapter.createHolder sets the avatar and name
 * fields, which stay null until then.
 */
package com.obvanix.trailer.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class ActorGridViewHolder extends RecyclerView.ViewHolder {
    SimpleDraweeView avatarView;
    TextView nameView;

    public ActorGridViewHolder(View view) {
        super(view);
    }
}
