/*
 * Opens the single-actor screen for a tapped row of the cast list and sends that actor's id as the
 * actorId extra.
 */
package com.obvanix.trailer.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obvanix.trailer.service.ActorInfo;

import java.util.List;

class CastInfoItemClickListener implements AdapterView.OnItemClickListener {
	final CastInfoActivity  activity;
	final List actors;
	CastInfoItemClickListener(CastInfoActivity activity, List actors) {
		this.activity = activity;
		this.actors = actors;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes the list given at construction, so the list must be in the
		// adapter's order; each element is cast to ActorInfo.
		activity.startActivity(new Intent(activity, OneCastInfoActivity.class)
		.putExtra("actorId", ((ActorInfo)actors.get(position)).getActorId()));
	}	
}
