/*
 * Lays out label views left to right in wrapping rows, and both passes use the same wrap rule. A
 * child starts a new row only when its row already holds something and the child would cross the
 * right edge. relayoutLabels applies the rule to inflated labels and drops those past maxLines
 * rows. onMeasure then repeats it with the children's measured sizes and stores each child's
 * top-left in positions. onLayout places the children from that array.
 */
package com.obvanix.trailer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvanix.trailer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels laid out left to right, wrapping into rows. relayoutLabels rebuilds them from the label
 * list for the current width and keeps only those that fit in maxLines rows (android:maxLines).
 */
public class LabelItem extends ViewGroup {
	LabelItemListener listener;
	int maxLines;
	private List<String> labels = new ArrayList<String>();
	/** Each child's left and top, from the last measure. */
	private int[] positions = new int[0];

	public LabelItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.maxLines });
		// With no android:maxLines in the XML, MAX_VALUE puts no limit on the rows.
		maxLines = a.getInt(0, Integer.MAX_VALUE);
		a.recycle();
	}

	public void setLabelInfo(List<String> labels) {
		// Only stores the list reference; the views change on the next relayoutLabels call.
		this.labels = labels;
	}

	public void setListener(LabelItemListener listener) {
		this.listener = listener;
	}

	public void relayoutLabels() {
		removeAllViews();
		// Uses the last laid-out width, so the view must already have been laid out; at width 0
		// every label after the first starts its own row.
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int row = 0;
		int x = 0;
		for (String text : labels) {
			TextView label = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.label_text_item, this, false);
			label.setText(text);
			label.setTag(text);
			label.setOnClickListener(new LabelItemClickListener(this));
			label.measure(unspecified, unspecified);
			int w = label.getMeasuredWidth() + gap(label);
			// Example: width 300, maxLines 1, labels 120 wide with margins. x goes 0, 120, 240;
			// the third label needs 360 > 300, so row becomes 1 and the loop stops with two labels
			// kept.
			if (x > 0 && x + w > width) {
				row++;
				x = 0;
			}
			if (row >= maxLines) break;
			x += w;
			addView(label);
		}
		requestLayout();
	}

	private static int gap(View child) {
		MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
		return lp.leftMargin + lp.rightMargin;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Two ints per child, left then top, reallocated each pass because relayoutLabels changes
		// the child count.
		positions = new int[getChildCount() * 2];
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
			MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
			int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
			if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
				x = getPaddingLeft();
				y += rowHeight;
				rowHeight = 0;
			}
			positions[i * 2] = x + lp.leftMargin;
			positions[i * 2 + 1] = y + lp.topMargin;
			x += w;
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
		}
		// Width is taken straight from the spec; height is the sum of the rows plus padding,
		// limited by the spec through resolveSize.
		setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The length check skips children added after the last measure, which have no stored
		// position yet.
		for (int i = 0; i < getChildCount() && i * 2 < positions.length; i++) {
			View child = getChildAt(i);
			child.layout(positions[i * 2], positions[i * 2 + 1], positions[i * 2] + child.getMeasuredWidth(),
					positions[i * 2 + 1] + child.getMeasuredHeight());
		}
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		// Inflating a label with this view as root comes through here, so each label gets margin
		// params and the casts in gap and onMeasure hold.
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected boolean checkLayoutParams(LayoutParams p) {
		return p instanceof MarginLayoutParams;
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		return new MarginLayoutParams(p);
	}
}
