/*
 * Each setVideoURI releases the old player and builds a new IjkMediaPlayer, with this view as its
 * prepared, completion and error listener. startWhenPrepared records whether playback was asked
 * for. A start made before preparation ends therefore takes effect in onPrepared, and pause or
 * stopPlayback cancels it. Every change of state calls the controller's update so its bar follows
 * the player.
 */
package com.obvanix.trailer.widget.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Plays one video at a time through the ijk player. setVideoURI prepares the new source (the
 * buffering indicator shows until it is ready); start plays it as soon as it is prepared.
 */
public class VideoView extends SurfaceView implements IMediaPlayer.OnPreparedListener,
		IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener {
	private IMediaPlayer player;
	private MediaController mediaController;
	private View bufferingIndicator;
	private IMediaPlayer.OnCompletionListener completionListener;
	private IMediaPlayer.OnErrorListener errorListener;
	private boolean startWhenPrepared;

	public VideoView(Context context) {
		super(context);
	}

	public VideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMediaController(MediaController controller) {
		mediaController = controller;
		// A controller with no parent (made in code) is laid over the bottom of the video.
		if (controller.getParent() == null) ((ViewGroup) getParent()).addView(controller,
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		// Binding shows the controller and lets it read this view's state at once.
		controller.setVideoView(this);
	}

	public void setMediaBufferingIndicator(View indicator) {
		bufferingIndicator = indicator;
	}

	public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
		completionListener = listener;
	}

	public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
		errorListener = listener;
	}

	public void setVideoURI(Uri uri) {
		// This also clears startWhenPrepared, so start must come after setVideoURI to play the new
		// source.
		stopPlayback();
		player = new IjkMediaPlayer();
		player.setOnPreparedListener(this);
		player.setOnCompletionListener(this);
		player.setOnErrorListener(this);
		player.setDataSource(uri.toString());
		showBuffering(true);
		// Returns at once; onPrepared later hides the buffering view and starts playback if it was
		// asked for.
		player.prepareAsync();
	}

	public void start() {
		startWhenPrepared = true;
		// With no player the request is only remembered in startWhenPrepared.
		if (player != null) player.start();
		updateController();
	}

	public void pause() {
		// Cleared so that a prepare still running does not start playback.
		startWhenPrepared = false;
		if (player != null) player.pause();
		updateController();
	}

	public void stopPlayback() {
		startWhenPrepared = false;
		if (player != null) {
			// Once the player is dropped, the getters answer false and 0 until a new source is
			// set.
			player.release();
			player = null;
		}
	}

	public boolean isPlaying() {
		return player != null && player.isPlaying();
	}

	public int getCurrentPosition() {
		// The player's long milliseconds are narrowed to int for the seek bar.
		return player == null ? 0 : (int) player.getCurrentPosition();
	}

	public int getDuration() {
		return player == null ? 0 : (int) player.getDuration();
	}

	public void seekTo(int msec) {
		if (player != null) player.seekTo(msec);
		updateController();
	}

	@Override
	public void onPrepared(IMediaPlayer mp) {
		showBuffering(false);
		if (startWhenPrepared) mp.start();
		updateController();
	}

	@Override
	public void onCompletion(IMediaPlayer mp) {
		// Cleared so the controller shows play and its one-second loop stops.
		startWhenPrepared = false;
		updateController();
		if (completionListener != null) completionListener.onCompletion(mp);
	}

	@Override
	public boolean onError(IMediaPlayer mp, int what, int extra) {
		showBuffering(false);
		// Returns false when no error listener is set.
		return errorListener != null && errorListener.onError(mp, what, extra);
	}

	private void showBuffering(boolean show) {
		if (bufferingIndicator != null) bufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	private void updateController() {
		if (mediaController != null) mediaController.update();
	}
}
