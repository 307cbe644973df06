package com.obvanix.trailer.service.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThreadApkInfoServiceTest {

	/** A paused download saves its thread's progress; the resumed one finds it by URL and id. */
	@Test
	public void pausedThreadProgressIsFoundAgainById() {
		ThreadApkInfoService service = new ThreadApkInfoService(RuntimeEnvironment.getApplication());
		String url = "http://localhost/trailer-2.apk";
		ThreadApkInfo thread = new ThreadApkInfo(1, url, 0, 1000, 0);
		assertNull(service.getThreadInfo(thread));
		service.save(thread);
		thread.setFinished(400);
		assertEquals(1, service.update(thread));

		ThreadApkInfo resumed = service.getThreadInfoByURL(url);
		assertEquals(1, resumed.getThread_id());
		assertEquals(400, service.getThreadInfo(resumed).getFinished());
	}
}
