/*
 * Plays a list of video URLs, passed as the videoPathList extra, full screen in a VideoView,
 * starting with the first. pathIndex points at the next path and is shared with the completion and
 * error listeners, which receive this activity. When the surface is created it is painted black,
 * and when the activity is destroyed the seconds since onCreate are reported for postId through
 * QCMovieProxy.
 */
package com.obvanix.trailer.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.widget.player.MediaController;
import com.obvanix.trailer.widget.player.VideoView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayerActivity extends Activity implements SurfaceHolder.Callback {
	private static final String TAG = "VideoPlayerActivity";

	private int postId;
	private Context   mContext;

	VideoView videoView;
	ArrayList<String> videoPaths = new ArrayList<String>();
	/**
	 * Index of the next path to play; once onCreate starts path 0 it holds 1.
	 */
	int pathIndex = 0;

	long startTime;

	SurfaceHolder surfaceHolder = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_local_player_multisource);
		// Set before the path check, so even an early finish reports a near-zero play time in
		// onDestroy.
		startTime = System.currentTimeMillis();
		
		videoPaths = getIntent().getStringArrayListExtra("videoPathList");
		postId = this.getIntent().getIntExtra("postId", 0);
		// Nothing to play: finish at once and skip all player setup.
		if (videoPaths==null || videoPaths.size()==0) {
			finish();
			return;
		}

		for( int i=0; i<videoPaths.size();i++ ) {
			Log.v(TAG, i + "VideoPathList==" + videoPaths.get(i));
		}

		bufferingIndicator = findViewById(R.id.buffering_indicator);
		mediaController = (MediaController) findViewById(R.id.mediaController);

		videoView = (VideoView) findViewById(R.id.surface_view);

		surfaceHolder = videoView.getHolder();
		surfaceHolder.addCallback(this);

		videoView.setMediaController(mediaController);

		videoView.setMediaBufferingIndicator(bufferingIndicator);

		// Post-increment plays index 0 and leaves pathIndex at 1 for the next source.
		Uri uri = Uri.parse(videoPaths.get(pathIndex++));
		videoView.setVideoURI(uri);
		videoView.setOnCompletionListener(new VideoPlayerCompletionListener(this));
		videoView.setOnErrorListener(new VideoPlayerErrorListener( this));
		videoView.requestFocus();
		videoView.start();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Integer division truncates: 95,700 ms elapsed reports 95 seconds.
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
		MobclickAgent.onPageStart("本地播放器播放网络链接正片");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("本地播放器播放网络链接正片");
	}

	private View bufferingIndicator;
	private MediaController mediaController;

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Paints the new surface opaque black before any video frame is drawn on it.
		drawBlackFrame();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

	}

	private void drawBlackFrame(){
		// The locked canvas must be handed back through unlockCanvasAndPost to release the
		// surface.
		Canvas canvas = surfaceHolder.lockCanvas();
		canvas.drawColor(0xff000000);
		surfaceHolder.unlockCanvasAndPost(canvas);
	}

}
