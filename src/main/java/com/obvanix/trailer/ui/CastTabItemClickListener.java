/*
 * Opens OneCastInfoActivity for a person tapped in one of the cast tab's horizontal lists, passing
 * that person's actor id.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.view.View;

class CastTabItemClickListener implements ActorGridItemCallback{
    final int category;
    final CastTabAdapter adapter;
    CastTabItemClickListener(CastTabAdapter adapter, int category){
        this.adapter = adapter;
        this.category = category;
    }
    @Override
    public void onItemClick(View itemView, int position) {
        int actorId = 0;
        // The category picks the list and the position picks the entry. The lists are read from
        // hottestCasts at click time. A category outside 0 to 2 sends actor id 0.
        switch (category){
            case 0:
                actorId = adapter.fragment.hottestCasts.getDirectorList().get(position).getActorId();
                break;
            case 1:
                actorId = adapter.fragment.hottestCasts.getActorList().get(position).getActorId();
                break;
            case 2:
                actorId = adapter.fragment.hottestCasts.getActressList().get(position).getActorId();
                break;
        }
        adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(),OneCastInfoActivity.class).putExtra("actorId",actorId));
    }
}
