/*
 * Plays one video full screen in a VideoView, taking its URL from the videoPath extra or, when
 * opened with ACTION_VIEW, from the intent's data. On destroy the whole seconds since onCreate are
 * reported for postId through QCMovieProxy.
 */
package com.obvanix.trailer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.widget.player.MediaController;
import com.obvanix.trailer.widget.player.VideoView;
import com.umeng.analytics.MobclickAgent;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayerActivitySingle extends Activity {
	private static final String TAG = "VideoPlayerActivitySingle";

	private int postId;
	private Context   mContext;

	private VideoView videoView;
	private String videoPath;

	long startTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = this;

		setContentView(R.layout.activity_local_player_multisource);
		
		startTime = System.currentTimeMillis();

		videoPath = this.getIntent().getStringExtra("videoPath");
		// postId defaults to 0 when the extra is absent.
		postId = this.getIntent().getIntExtra("postId", 0);

		Intent intent = getIntent();
		String intentAction = intent.getAction();
		// isEmpty also covers a null action; for a view intent its data string replaces the extra
		// path.
		if (!TextUtils.isEmpty(intentAction) && intentAction.equals(Intent.ACTION_VIEW)) {
			videoPath = intent.getDataString();
		}

		bufferingIndicator = findViewById(R.id.buffering_indicator);
		// The controller is created in code here rather than looked up in the layout.
		mediaController = new MediaController(this);

		videoView = (VideoView) findViewById(R.id.surface_view);

		videoView.setMediaController(mediaController);
		videoView.setMediaBufferingIndicator(bufferingIndicator);

		Uri uri = Uri.parse(videoPath);
		videoView.setVideoURI(uri);
		videoView.requestFocus();
		videoView.start();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Whole seconds elapsed; e.g. 61,999 ms reports 61.
		updatePlayTime((System.currentTimeMillis() - startTime) / 1000);
		IjkMediaPlayer.native_profileEnd();
	}

	private void updatePlayTime(long timeSecond) {
		QCMovieProxy.UpdatePlayView(mContext, postId, timeSecond);
	}


	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("本地播放器播放正片");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("本地播放器播放正片");
	}

	private View bufferingIndicator;
	private MediaController mediaController;
}
