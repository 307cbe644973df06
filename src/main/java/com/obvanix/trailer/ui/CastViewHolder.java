/*
 * Holds the name, role-note and avatar views of one cast row. They are looked up once by id when
 * CastAdapter creates the holder, so binding skips repeated lookups; a layout missing an id leaves
 * that field null.
 */
package com.obvanix.trailer.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvanix.trailer.R;

public class CastViewHolder extends RecyclerView.ViewHolder {

    final CastAdapter owner;
    public TextView nameView;
    public TextView noteView;
    public SimpleDraweeView avatarView;

    public CastViewHolder(CastAdapter owner, View view) {
        super(view);
        this.owner = owner;
        nameView = (TextView) view.findViewById(R.id.actor_name);
        noteView = (TextView) view.findViewById(R.id.actor_note);
        avatarView = (SimpleDraweeView) view.findViewById(R.id.actor_image);
    }
}
