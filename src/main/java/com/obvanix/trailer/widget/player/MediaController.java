/*
 * Keeps at most one pending Runnable, itself. update redraws the button, seek bar and times from
 * the bound VideoView, and reposts itself a second later only while playing, so the refresh loop
 * stops on pause or completion. VideoView calls update after each start, pause, seek or prepare.
 * The controller drives the player back through the button and the seek bar.
 */
package com.obvanix.trailer.widget.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obvanix.trailer.R;

/**
 * The VideoView's controls: play/pause, the position (seekable) against the duration, and the
 * fullscreen button, which calls the OnPlayerClickListener.
 */
public class MediaController extends LinearLayout implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener, Runnable {
	private VideoView videoView;
	private OnPlayerClickListener playerClickListener;
	private final Button pauseButton;
	private final SeekBar progress;
	private final TextView currentTime;
	private final TextView totalTime;

	public MediaController(Context context) {
		this(context, null);
	}

	public MediaController(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(0x99000000);
		// Inflated into this layout, so the controls are found by id on this view directly.
		LayoutInflater.from(context).inflate(R.layout.mediacontroller, this);
		pauseButton = (Button) findViewById(R.id.mediacontroller_pause);
		progress = (SeekBar) findViewById(R.id.mediacontroller_progress);
		currentTime = (TextView) findViewById(R.id.mediacontroller_time_current);
		totalTime = (TextView) findViewById(R.id.mediacontroller_time_total);
		pauseButton.setOnClickListener(this);
		findViewById(R.id.mediacontroller_fullscreen).setOnClickListener(this);
		progress.setOnSeekBarChangeListener(this);
		// Hidden until a VideoView is bound to it.
		setVisibility(GONE);
	}

	public void setOnPlayerClickListener(OnPlayerClickListener listener) {
		playerClickListener = listener;
	}

	/**
	 * Called by VideoView.setMediaController; shows the bar and draws its first state at once.
	 */
	void setVideoView(VideoView view) {
		videoView = view;
		setVisibility(VISIBLE);
		update();
	}

	/** Shows the player's state now, and again every second while it plays. */
	void update() {
		// Drops any pending repost first, so repeated calls from VideoView never start a second
		// one-second loop.
		removeCallbacks(this);
		if (videoView == null) return;
		boolean playing = videoView.isPlaying();
		pauseButton.setText(playing ? R.string.mediacontroller_pause : R.string.mediacontroller_play);
		// Duration and position are both in milliseconds, so the bar's progress is a time; with no
		// player both are 0.
		progress.setMax(videoView.getDuration());
		progress.setProgress(videoView.getCurrentPosition());
		currentTime.setText(time(videoView.getCurrentPosition()));
		totalTime.setText(time(videoView.getDuration()));
		if (playing) postDelayed(this, 1000);
	}

	private static String time(int msec) {
		// Example: 125000 ms is 125 s, shown as 02:05; minutes do not wrap into hours, so 3725 s
		// shows 62:05.
		int seconds = msec / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	@Override
	public void run() {
		update();
	}

	@Override
	public void onClick(View v) {
		// Only the fullscreen and pause buttons have this listener, so any other id is the pause
		// button.
		if (v.getId() == R.id.mediacontroller_fullscreen) {
			if (playerClickListener != null) playerClickListener.onClick();
		} else if (videoView != null) {
			if (videoView.isPlaying()) videoView.pause();
			else videoView.start();
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
		// The setProgress in update arrives with fromUser false, so it never seeks back.
		if (fromUser && videoView != null) videoView.seekTo(position);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
