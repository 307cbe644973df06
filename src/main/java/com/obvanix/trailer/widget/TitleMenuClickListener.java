/*
 * Relays a right-menu click to menuListener, passing the TitleLayout rather than the clicked view.
 */
package com.obvanix.trailer.widget;

import android.view.View;

class TitleMenuClickListener implements View.OnClickListener {

	final TitleLayout titleLayout;
	TitleMenuClickListener(TitleLayout layout) {
		titleLayout = layout;
	}

	@Override
	public void onClick(View v) {
		titleLayout.menuListener.onClick(titleLayout);
	}

}
