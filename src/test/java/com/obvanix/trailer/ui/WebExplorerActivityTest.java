package com.obvanix.trailer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.obvanix.trailer.AppConfig;
import com.obvanix.trailer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebExplorerActivityTest {

	/** T4: the page of the extra loads, a followed link loads in place, a page's upload gets the chosen file; Back goes back a page, then closes. */
	@Test
	public void backGoesBackThenCloses() {
		String page = AppConfig.baseUrl + "/page/movie/2", link = AppConfig.baseUrl + "/page/movie/6";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebExplorerActivity.class)
				.putExtra(WebExplorerActivity.FEEDBACK_URL_EXTRA, page)
				.putExtra(WebExplorerActivity.FEEDBACK_TITLE_EXTRA, "title");
		WebExplorerActivity activity = Robolectric.buildActivity(WebExplorerActivity.class, intent).setup().get();
		WebView webView = activity.findViewById(R.id.my_web_view);
		ShadowWebView web = shadowOf(webView);
		assertEquals(page, web.getLastLoadedUrl());
		web.pushEntryToHistory(page); // the engine's history, once the page has loaded

		assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(webView, link));
		assertEquals(link, web.getLastLoadedUrl());
		web.pushEntryToHistory(link);

		// a page's upload: the chooser opens, and the file chosen goes back to the page
		Uri[] received = new Uri[1];
		web.getWebChromeClient().openFileChooser(uri -> received[0] = uri, "image/*", "");
		Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Uri file = Uri.parse("content://media/external/images/1");
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
		assertEquals(file, received[0]);

		activity.onBackPressed();
		assertEquals(page, webView.getUrl());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
