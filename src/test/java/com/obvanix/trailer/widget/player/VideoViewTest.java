package com.obvanix.trailer.widget.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class VideoViewTest {

	@Test
	public void completionReachesTheListener() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		VideoView video = new VideoView(activity);
		View buffering = new View(activity);
		List<IMediaPlayer> completed = new ArrayList<IMediaPlayer>();
		video.setMediaController(new MediaController(activity));
		video.setMediaBufferingIndicator(buffering);
		video.setOnCompletionListener(completed::add);
		video.setVideoURI(Uri.parse("http://localhost/trailer.mp4"));
		video.start();
		assertEquals("buffers until prepared", View.VISIBLE, buffering.getVisibility());

		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, buffering.getVisibility());
		assertTrue(video.isPlaying());
		assertEquals(0, completed.size());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(video.getDuration()));
		assertEquals(1, completed.size());
		assertTrue(!video.isPlaying());
	}
}
