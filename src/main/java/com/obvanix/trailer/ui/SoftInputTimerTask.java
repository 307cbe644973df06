/*
 * Runs from a Timer to toggle the soft keyboard when action is "open". Any other action does
 * nothing.
 */
package com.obvanix.trailer.ui;

import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class SoftInputTimerTask extends TimerTask {
	final MoviePlayActivity activity;
	final String action;
	
	SoftInputTimerTask(MoviePlayActivity a, String t) {
		activity = a;
		action = t;
	}
	
	public void run() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        InputMethodManager inputManager = (InputMethodManager)activity.getSystemService("input_method"); 
        if (action.equals("open")) inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
