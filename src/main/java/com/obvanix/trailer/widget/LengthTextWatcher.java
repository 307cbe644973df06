/*
 * Counts the text's GB18030 bytes on each change and shows half of what is left of twice mLength,
 * with integer division rounding toward zero.
 */
package com.obvanix.trailer.widget;

import android.text.Editable;
import android.text.TextWatcher;

import java.io.UnsupportedEncodingException;

/**
 * Shows how many characters are left, a GB18030 byte pair counting as one.
 */
class LengthTextWatcher implements TextWatcher {
	final SingleInputActivity activity;

	LengthTextWatcher(SingleInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		try {
			int length = s.toString().getBytes("GB18030").length;
			// Example: mLength 10 and the text "ab" give (20 - 2) / 2 = 9; two two-byte characters
			// give (20 - 4) / 2 = 8.
			activity.countView.setText(String.valueOf((activity.mLength * 2 - length) / 2));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
