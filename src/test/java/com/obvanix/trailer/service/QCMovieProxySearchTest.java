package com.obvanix.trailer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's search call against the stand-in server that the test application starts. */
@RunWith(RobolectricTestRunner.class)
public class QCMovieProxySearchTest {

	@Test
	public void searchFindsOnlyMatchingPostsAndTheSecondPageContinuesTheFirst() throws Exception {
		JSONArray found = search("XING", 0);
		assertEquals(3, found.length()); // 星海归途, 火星农场, 逆光飞行 of the seed
		for (int i = 0; i < found.length(); i++) {
			assertTrue(found.getJSONObject(i).getJSONObject("movieInfo").getString("moviePinyin").contains("xing"));
		}

		JSONArray first = search(null, 0), second = search(null, first.length());
		assertEquals(20, first.length());
		Set<Integer> ids = new HashSet<>();
		for (JSONArray page : new JSONArray[] { first, second }) {
			for (int i = 0; i < page.length(); i++) {
				ids.add(page.getJSONObject(i).getInt("postId"));
			}
		}
		assertEquals(first.length() + second.length(), ids.size());
		assertEquals(24, ids.size());
	}

	private static JSONArray search(String name, int startIndex) throws InterruptedException {
		JSONArray[] result = new JSONArray[1];
		QCMovieProxy.SearchPosts(RuntimeEnvironment.getApplication(), name, 1, startIndex, null,
				(code, array) -> result[0] = array);
		for (int i = 0; i < 1000 && result[0] == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertNotNull("no search result", result[0]);
		return result[0];
	}
}
