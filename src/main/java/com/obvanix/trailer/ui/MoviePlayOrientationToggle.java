/*
 * Flips the player's orientation on a player click. Landscape switches to portrait, and any other
 * current value, including undefined, switches to landscape. The current value comes from
 * mContext's resource configuration.
 */
package com.obvanix.trailer.ui;

import android.content.res.Configuration;

import com.obvanix.trailer.widget.player.OnPlayerClickListener;

class MoviePlayOrientationToggle implements OnPlayerClickListener {
	final MoviePlayActivity activity;
    MoviePlayOrientationToggle(MoviePlayActivity activity)
    {
        this.activity = activity;
    }
	@Override
	public void onClick() {
        if (activity.mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			activity.applyOrientation(Configuration.ORIENTATION_PORTRAIT, true);
		} else {
			activity.applyOrientation(Configuration.ORIENTATION_LANDSCAPE, true);
		}

	}
}
