/*
 * A LinearLayout that measures as usual, then logs whether the input method is active, together
 * with its current size.
 */
package com.obvanix.trailer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

public class MeasureLoggingLayout extends LinearLayout {
	
	/**
	 * Both constructors take an AttributeSet, as layout inflation supplies.
	 */
	public MeasureLoggingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureLoggingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        InputMethodManager imm = 
        	(InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The number after "heightMeasureSpec:" is getHeight(), the size from the last layout
        // pass, not the spec just measured.
        Log.d("CustomScrollView", "onMeasure " + imm.isActive() + " heightMeasureSpec:" + getHeight() + " " + getWidth());
    }
}
