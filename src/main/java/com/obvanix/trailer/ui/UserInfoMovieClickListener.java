/*
 * Opens MoviePlayActivity for a tapped movie cell, passing the displayed PostContentInfo as a
 * serializable extra under "PostContentInfo".
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

class UserInfoMovieClickListener implements View.OnClickListener {
    final UserInfoMovieViewHolder holder;
    final UserInfoActivity activity;
    UserInfoMovieClickListener(UserInfoMovieViewHolder holder,UserInfoActivity activity){
        this.holder = holder;
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(holder.activity.mContext, MoviePlayActivity.class);
        Bundle bundle = new Bundle();

        // holder.position is read at click time, so it names the item last bound to this holder.
        bundle.putSerializable("PostContentInfo", (Serializable) holder.activity.displayList.get(holder.position));
        intent.putExtras(bundle);
        holder.activity.mContext.startActivity(intent);
    }
}
