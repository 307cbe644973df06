package com.obvanix.trailer.widget;

import android.text.InputFilter;
import android.text.Spanned;

import java.io.UnsupportedEncodingException;

/**
 * Limits length by GB18030 bytes, so a CJK character counts double. With mLength 10, the limit is
 * 20 bytes: 10 CJK or 20 ASCII characters.
 */
class LengthInputFilter implements InputFilter {

	final SingleInputActivity activity;

	LengthInputFilter(SingleInputActivity activity) {
		this.activity = activity;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		try {
			int destLen = dest.toString().getBytes("GB18030").length - dest.subSequence(dstart, dend).toString().getBytes("GB18030").length;
			int sourceLen = source.toString().getBytes("GB18030").length;
			// The selection being replaced no longer counts; an insertion over the limit is dropped
			// whole, not trimmed.
			if (destLen + sourceLen > activity.mLength * 2) {
				source = "";
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			source = "";
		}
		return source;
	}
}
