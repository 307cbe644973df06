/*
 * Relays a back-area click to the layout's backListener, passing the TitleLayout rather than the
 * clicked view.
 */
package com.obvanix.trailer.widget;

import android.view.View;

class TitleBackClickListener implements View.OnClickListener {

	final TitleLayout titleLayout;
	TitleBackClickListener(TitleLayout layout) {
		titleLayout = layout;
	}

	@Override
	public void onClick(View v) {
		titleLayout.backListener.onClick(titleLayout);
	}

}
