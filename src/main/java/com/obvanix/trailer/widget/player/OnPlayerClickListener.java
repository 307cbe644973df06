package com.obvanix.trailer.widget.player;

/**
 * Called when the player's fullscreen button is tapped.
 */
public interface OnPlayerClickListener {
	void onClick();
}
