package com.obvanix.trailer.ui;

import android.text.InputFilter;
import android.text.Spanned;

import java.io.UnsupportedEncodingException;

class NicknameLengthFilter implements InputFilter {
	final ModifyNicknameActivity activity;

	NicknameLengthFilter(ModifyNicknameActivity a) {
		activity = a;
	}

	public CharSequence filter(CharSequence source, int start,
			int end, Spanned dest, int dstart, int dend) {
		
		try {
			// The limit is counted in GB18030 bytes, where a Chinese character takes 2 and ASCII
			// takes 1. With mLength 20 the cap is 40 bytes.
			int destLength = dest.toString().getBytes("GB18030").length - dest.subSequence(dstart, dend).toString().getBytes("GB18030").length;
			int sourceLength = source.toString().getBytes("GB18030").length;
			// The selection being replaced (dstart to dend) no longer counts. An insertion that would
			// pass the cap is dropped whole, not truncated. For example, 38 bytes plus "ab" is
			// accepted, but plus "abc" is rejected.
			if (destLength + sourceLength > activity.mLength * 2) {
				source = "";
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// If GB18030 is unavailable, every insertion is rejected, so the field cannot be
			// edited.
			source = "";
		}
		
		return source;
	}
};
