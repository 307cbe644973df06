/*
 * Relays a left-menu click to leftMenuListener, passing the TitleLayout rather than the clicked
 * view.
 */
package com.obvanix.trailer.widget;

import android.view.View;

class TitleLeftMenuClickListener implements View.OnClickListener {

	final TitleLayout titleLayout;
	TitleLeftMenuClickListener(TitleLayout layout) {
		titleLayout = layout;
	}

	@Override
	public void onClick(View v) {
		titleLayout.leftMenuListener.onClick(titleLayout);
	}

}
