/*
 * Lays out 30 labels in a LabelItem limited to two lines inside a frame 300 pixels wide. It checks
 * that only some labels are added, that they cover two rows, that they keep the text order (each
 * label's tag holds its text), and that no label goes past the right edge.
 */
package com.obvanix.trailer.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LabelItemTest {

	@Test
	public void labelsPastMaxLinesAreNotShown() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LabelItem labels = new LabelItem(activity, null);
		// The line limit is set before the labels, so the layout of the labels already uses it.
		labels.maxLines = 2;
		activity.setContentView(labels, new FrameLayout.LayoutParams(300, FrameLayout.LayoutParams.WRAP_CONTENT));
		// Runs the layout pass first, so the widget has its 300-pixel width when relayoutLabels
		// places the labels.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < 30; i++) {
			texts.add("label " + i);
		}
		labels.setLabelInfo(texts);
		labels.relayoutLabels();
		shadowOf(Looper.getMainLooper()).idle();

		// Thirty labels do not fit in two rows of 300 pixels, so fewer children than texts must be
		// added.
		assertTrue("some labels are left out", labels.getChildCount() > 0 && labels.getChildCount() < texts.size());
		// The last child's top is the lowest row. Every other child having a top at or above it
		// means no third row was started.
		int lastTop = labels.getChildAt(labels.getChildCount() - 1).getTop();
		assertTrue("they fill two rows", lastTop > labels.getChildAt(0).getTop());
		for (int i = 0; i < labels.getChildCount(); i++) {
			assertEquals(texts.get(i), labels.getChildAt(i).getTag());
			assertTrue(labels.getChildAt(i).getTop() <= lastTop);
			assertTrue(labels.getChildAt(i).getRight() <= 300);
		}
	}
}
