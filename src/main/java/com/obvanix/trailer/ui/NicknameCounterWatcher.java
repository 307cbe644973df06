/*
 * Updates the nickname screen after each edit. It shows how many characters are left against
 * mLength, shows the clear button only while there is text, and sets the input's text color.
 */
package com.obvanix.trailer.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.io.UnsupportedEncodingException;

class NicknameCounterWatcher implements TextWatcher {
	final ModifyNicknameActivity activity;

	NicknameCounterWatcher(ModifyNicknameActivity a) {
		activity = a;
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
			// GB18030 encodes ASCII in one byte and common Chinese characters in two, so mLength *
			// 2 serves as the byte cap.
			int nicknameLength = s.toString().getBytes("GB18030").length;
			// remaining characters, a GB18030 byte pair counting as one
			int i = (activity.mLength * 2 - nicknameLength) / 2;
			// For example, mLength 20 and the text "ab" give (40 - 2) / 2 = 19. Integer division
			// drops odd halves.
			activity.countText.setText(String.valueOf(i));
			if (nicknameLength > 0) activity.clearButton.setVisibility(View.VISIBLE);
			else activity.clearButton.setVisibility(View.GONE);
			int textColor = Color.parseColor("#121213");
			activity.inputEdit.setTextColor(textColor);
		} catch (UnsupportedEncodingException e) {
			// If the charset is unsupported, the counter, clear button and color keep their
			// previous state.
			e.printStackTrace();
		}
	}
};
