/*
 * Opens the single-line editor with a title, the text "ab" and a length of 5, then checks the
 * count of what is left, the refusal of text past the limit, and the text returned with RESULT_OK.
 * A length of 5 allows 10 bytes, with each CJK character counted as two bytes and the count shown
 * in two-byte units.
 */
package com.obvanix.trailer.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.obvanix.trailer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** U5: the single-line editor opens with its text and counts what is left, a CJK character as two bytes. */
@RunWith(RobolectricTestRunner.class)
public class SingleInputActivityTest {

	@Test
	public void countsWhatIsLeftRefusesTooMuchAndReturnsTheText() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SingleInputActivity.class)
				.putExtra("title", "签名").putExtra("input", "ab").putExtra("length", 5);
		SingleInputActivity activity = Robolectric.buildActivity(SingleInputActivity.class, intent).setup().get();
		EditText edit = (EditText) activity.findViewById(R.id.chat_input_edit);
		TextView count = (TextView) activity.findViewById(R.id.chat_input_count);
		assertEquals("ab", edit.getText().toString());
		// "ab" takes 2 of the 10 bytes, and the 8 left show as 4 units.
		assertEquals("4", count.getText().toString());

		edit.append("电影");
		// "电影" adds 4 bytes, making 6, and the 4 bytes left show as 2.
		assertEquals("2", count.getText().toString());
		edit.append("好看吗"); // 6 + 6 bytes is past the 10 allowed: refused whole
		assertEquals("ab电影", edit.getText().toString());

		// The title bar's menu confirms: the activity sets RESULT_OK and returns the edited text
		// in the "value" extra.
		activity.findViewById(R.id.menu_container).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("ab电影", shadowOf(activity).getResultIntent().getStringExtra("value"));
	}
}
