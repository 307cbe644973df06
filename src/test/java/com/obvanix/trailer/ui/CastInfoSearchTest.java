/*
 * Drives the people-search screen: it waits for five hot keyword labels, taps one, then types a
 * name and submits it from the keyboard. It checks that every result contains the typed text, that
 * a result row rebinds correctly when reused, and that a tap opens the person page. Clearing the
 * query brings the labels back. Results arrive asynchronously, so each step polls the activity's
 * fields through Host.waitUntil.
 */
package com.obvanix.trailer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.obvanix.trailer.Host;
import com.obvanix.trailer.R;
import com.obvanix.trailer.service.ActorInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** F4: people search, opened from the hottest list's title menu (no extras). */
@RunWith(RobolectricTestRunner.class)
public class CastInfoSearchTest {

	@Test
	public void hotLabelsAndTypedNamesListOnlyMatchesAndAResultOpensThePerson() {
		CastInfoSearch search = Robolectric.buildActivity(CastInfoSearch.class).setup().get();
		// Each label is a child view of labelItem whose tag is its keyword text, which is how the
		// next step finds it.
		Host.waitUntil("the hot keyword labels", () -> search.labelItem.getChildCount() == 5);

		search.labelItem.findViewWithTag("周航").performClick();
		// Results count as arrived only when the list is shown and searchResults is set; by then
		// the label area is hidden.
		Host.waitUntil("the label's results", () -> search.resultList.getVisibility() == View.VISIBLE && search.searchResults != null);
		assertEquals(1, search.searchResults.size());
		assertEquals(View.GONE, search.labelItem.getVisibility());

		// The search is expected to assign a new list, so the next wait watches for searchResults
		// to stop being this same object.
		List<ActorInfo> before = search.searchResults;
		search.searchEdit.setText("林");
		search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Host.waitUntil("the typed name's results", () -> search.searchResults != before);
		assertEquals(3, search.searchResults.size()); // 林远, 艾玛·科林斯, 小林优
		for (ActorInfo person : search.searchResults) {
			assertTrue(person.getActorName(), person.getActorName().contains("林"));
		}
		View row = search.resultList.getAdapter().getView(0, null, search.resultList);
		assertEquals("林远", ((TextView) row.findViewById(R.id.castinfo_name)).getText().toString());
		// Rebinding the first row's view to a person without an avatar checks that a reused row
		// takes the new name.
		search.searchResults.get(1).setActorAvatarUrl(""); // a reused row, a person without an avatar
		search.resultList.getAdapter().getView(1, row, search.resultList);
		assertEquals("艾玛·科林斯", ((TextView) row.findViewById(R.id.castinfo_name)).getText().toString());

		search.resultList.performItemClick(row, 0, 0);
		Intent person = shadowOf(search).getNextStartedActivity();
		assertEquals(OneCastInfoActivity.class.getName(), person.getComponent().getClassName());
		// The tapped first match, the first entry in searchResults, opens the person page with
		// actorId 1.
		assertEquals(1, person.getIntExtra("actorId", 0));

		// The clear button resets the screen to its label view and hides the result list.
		search.findViewById(R.id.cis_content_clear).performClick();
		assertEquals(View.VISIBLE, search.labelItem.getVisibility());
		assertEquals(View.GONE, search.resultList.getVisibility());
	}
}
