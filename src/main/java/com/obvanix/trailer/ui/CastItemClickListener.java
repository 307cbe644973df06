/*
 * Opens OneCastInfoActivity for the actor at a fixed row position and passes that actor's id as
 * the "actorId" extra. The position is fixed at bind time, while castList is read at click time.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.view.View;

class CastItemClickListener implements View.OnClickListener {

    final int position;
    final CastAdapter owner;

    CastItemClickListener(CastAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.activity.startActivity(new Intent(owner.activity.mContext, OneCastInfoActivity.class)
                .putExtra("actorId", owner.castList.get(position).getActorId()));
    }

}
