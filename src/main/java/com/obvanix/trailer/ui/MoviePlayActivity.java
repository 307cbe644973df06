/*
 * Builds a movie's page around an inline trailer player and a reply list, whose header view
 * carries the movie's info and cast row. onCreate wires the views and listeners, then starts the
 * cast request, the play-list parse and the first page of replies. Their callbacks fill casts,
 * playList and replies, which the adapters hold. Playback starts at once and is recorded in
 * history. Landscape hides everything but the video. The comment popup dims the page and brings up
 * the keyboard, and the favourite state is checked again on every resume.
 */
package com.obvanix.trailer.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obvanix.trailer.R;
import com.obvanix.trailer.database.MovieDB;
import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.MovieCastInfo;
import com.obvanix.trailer.service.MovieInfo;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.service.ReplyInfo;
import com.obvanix.trailer.widget.LoadingListView;
import com.obvanix.trailer.widget.player.MediaController;
import com.obvanix.trailer.widget.player.VideoView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * A movie's page, opened with its post under the "PostContentInfo" extra: the trailer in the
 * inline player, the movie's info, cast and comments, the watch button, favourite and share.
 */
public class MoviePlayActivity extends Activity {
	Context mContext;
	/**
	 * The post passed in. Its movie supplies the header fields, and its id keys every server call.
	 */
	PostContentInfo mMovieInfo;
	/** The feature's play list from ParseUrl (recommend type 2). */
	ArrayList<String> playList = new ArrayList<String>();
	/**
	 * castAdapter is built on this same list object, and replyAdapter on replies, so changes to
	 * them show after a notify.
	 */
	List<MovieCastInfo> casts = new ArrayList<MovieCastInfo>();
	CastAdapter castAdapter;
	List<ReplyInfo> replies = new ArrayList<ReplyInfo>();
	ReplyAdapter replyAdapter;
	LoadingListView listView;
	/**
	 * Null until the first comment popup opens; AddReplyCallback checks it before dismissing.
	 */
	PopupWindow commentPopup;
	EditText commentEditText;
	/** The favourite icon. */
	ImageView favoriteButton;
	/** True while the user has favourited (dug) this post. */
	boolean isFavorite = false;

	VideoView videoView;
	View videoLayout;
	View bottomBar;
	UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
	/**
	 * Saved from the layout so that portrait can restore the height after landscape set it to
	 * match parent.
	 */
	int videoHeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qcplay_activity);
		mContext = this;
		// The activity needs this extra; without it the next line fails.
		mMovieInfo = (PostContentInfo) getIntent().getSerializableExtra("PostContentInfo");
		MovieInfo movie = mMovieInfo.getMovieInfo();

		videoLayout = findViewById(R.id.play_video_layout);
		// Read in onCreate, while the layout still holds its portrait height.
		videoHeight = videoLayout.getLayoutParams().height;
		bottomBar = findViewById(R.id.play_bottom_bar);
		videoView = (VideoView) findViewById(R.id.play_video_view);
		MediaController mediaController = (MediaController) findViewById(R.id.play_media_controller);
		mediaController.setOnPlayerClickListener(new MoviePlayOrientationToggle(this));
		videoView.setMediaController(mediaController);
		videoView.setMediaBufferingIndicator(findViewById(R.id.play_buffering_indicator));
		findViewById(R.id.play_back).setOnClickListener(new MoviePlayBackClickListener(this));

		// The header scrolls with the replies. The star bar gets half the rating, so 8.4 shows 4.2
		// stars, while the score text shows 8.4 as is.
		View header = getLayoutInflater().inflate(R.layout.qcplay_header, null);
		((TextView) header.findViewById(R.id.play_movie_title)).setText(movie.getMovieTitle());
		((RatingBar) header.findViewById(R.id.play_movie_rating)).setRating(movie.getMovieRating() / 2);
		((TextView) header.findViewById(R.id.play_movie_score)).setText(String.valueOf(movie.getMovieRating()));
		((TextView) header.findViewById(R.id.play_movie_tags)).setText(getString(R.string.play_movie_tags,
				movie.getMovieYear(), movie.getMovieRegion(), movie.getMovieDuration(), movie.getMovieShowTime()));
		TextView summaryView = (TextView) header.findViewById(R.id.play_movie_summary);
		summaryView.setText(movie.getMovieDesc());
		summaryView.setOnClickListener(new MovieSummaryExpandListener(this, summaryView));
		header.findViewById(R.id.play_see_film).setOnClickListener(new MovieRecommendClickListener(this));
		RecyclerView castView = (RecyclerView) header.findViewById(R.id.play_cast_list);
		castView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		castAdapter = new CastAdapter(this, casts);
		castView.setAdapter(castAdapter);

		listView = (LoadingListView) findViewById(R.id.play_reply_list);
		// The header is added before setAdapter, which older ListView versions need.
		listView.addHeaderView(header);
		replyAdapter = new ReplyAdapter(this, mContext, replies, R.layout.reply_listview_item);
		listView.setAdapter(replyAdapter);
		listView.setLoadMoreListener(new ReplyLoadingListener(this));

		findViewById(R.id.play_comment_entry).setOnClickListener(new CommentLoginClickListener(this));
		favoriteButton = (ImageView) findViewById(R.id.play_favorite);
		favoriteButton.setOnClickListener(new FavoriteToggleClickListener(this));
		findViewById(R.id.play_share).setOnClickListener(new SharePopupClickListener(this));

		QCMovieProxy.MovieCastInfo(mContext, movie.getMovieId(), new CastListCallback(this));
		if (movie.getMovieRecommendType() == 2) {
			QCMovieProxy.ParseUrl(mContext, movie.getMovieRecommendUrl(), new PlayListCallback(this));
		}
		// Replies and playback start together with the cast request; nothing waits for the
		// callbacks.
		loadReplies(0);
		startPlay();
	}

	/** Plays the trailer and records it in the local and, when logged in, the server's history. */
	private void startPlay() {
		videoView.setVideoURI(Uri.parse(mMovieInfo.getVideoUrl()));
		videoView.requestFocus();
		videoView.start();
		// The local history is written for every play. The server copy needs a login and the
		// account id.
		MovieDB.addPlayHistory(mMovieInfo);
		if (isLoggedIn()) {
			QCMovieProxy.AddPlayHistory(mContext, mMovieInfo.getPostId(), UserDB.getAccountId());
		}
	}

	private static boolean isLoggedIn() {
		// A null or empty token means not logged in, the same test that
		// ComingSoonLikeClickListener uses.
		return UserDB.getToken() != null && !UserDB.getToken().equals("");
	}

	/**
	 * Landscape shows only the video, full screen; portrait the whole page. rotate also turns the
	 * screen; without it only the layout follows a turn that has happened.
	 */
	void applyOrientation(int orientation, boolean rotate) {
		boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
		// A requested orientation stays fixed until another request. The caller passes true when
		// it turns the screen itself; onConfigurationChanged passes false because the turn has
		// already happened.
		if (rotate) {
			setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
					: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		if (landscape) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		videoLayout.getLayoutParams().height = landscape ? ViewGroup.LayoutParams.MATCH_PARENT : videoHeight;
		// The params were changed in place, so a new layout pass must be requested.
		videoLayout.requestLayout();
		listView.setVisibility(landscape ? View.GONE : View.VISIBLE);
		bottomBar.setVisibility(landscape ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		applyOrientation(newConfig.orientation, false);
	}

	/** Start index 0 replaces the list; any other appends a page. */
	void loadReplies(int startIndex) {
		// The start index goes into the callback so that it can tell a replace (0) from an append
		// (for example replies.size()).
		QCMovieProxy.GetReplys(mContext, mMovieInfo.getPostId(), startIndex, new ReplyListCallback(this, startIndex));
	}

	void showCommentPopup() {
		View layout = getLayoutInflater().inflate(R.layout.qc_comment_popup, null);
		// Each opening inflates a new layout, so commentEditText always points at the newest
		// popup's field.
		commentEditText = (EditText) layout.findViewById(R.id.comment_edit);
		layout.findViewById(R.id.comment_submit).setOnClickListener(new CommentSubmitClickListener(this));
		commentPopup = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background drawable lets the popup close on an outside touch or back press on older
		// platforms.
		commentPopup.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
		commentPopup.setOnDismissListener(new CommentPopupDismissListener(this));
		// The page dims behind the popup; CommentPopupDismissListener restores it.
		WindowManager.LayoutParams windowLayout = getWindow().getAttributes();
		// 0.6 dims the page behind the popup; the dismiss listener sets 1 again.
		windowLayout.alpha = 0.6f;
		getWindow().setAttributes(windowLayout);
		commentPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
		showSoftInput(commentEditText, "open");
	}

	/** action "open" or "close"; the keyboard is toggled a moment later (SoftInputTimerTask). */
	void showSoftInput(EditText v, String action) {
		// Each call makes a new Timer. The 200 ms delay lets the popup's window attach before the
		// keyboard is toggled.
		new Timer().schedule(new SoftInputTimerTask(this, action), 200);
	}

	void addReply(String content) {
		// Sends the post id, account id, post title and text. On success, AddReplyCallback closes
		// the popup and reloads the replies from 0.
		QCMovieProxy.AddReply(mContext, mMovieInfo.getPostId(), UserDB.getAccountId(),
				mMovieInfo.getPostTitle(), content, new AddReplyCallback(this));
	}

	void addDig() {
		// Favouriting is a dig on the post by the current account; the result goes to
		// FavoriteCallback.
		QCMovieProxy.AddDig(mContext, mMovieInfo.getPostId(), UserDB.getAccountId(), new FavoriteCallback(this));
	}

	void deleteDig() {
		QCMovieProxy.DeleteDig(mContext, mMovieInfo.getPostId(), UserDB.getAccountId(), new UnfavoriteCallback(this));
	}

	/** The share popup's buttons rise into place. */
	void playEntranceAnimation(View v) {
		// The view starts 300 px below its place and slides up over 300 ms.
		TranslateAnimation animation = new TranslateAnimation(0, 0, 300, 0);
		animation.setDuration(300);
		v.startAnimation(animation);
	}

	void shareDirect(SHARE_MEDIA platform) {
		// The shared text is the movie title, a space, then the post's share URL.
		mController.setShareContent(mMovieInfo.getMovieInfo().getMovieTitle() + " " + mMovieInfo.getShareUrl());
		mController.directShare(mContext, platform, new ShareResultListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// The page name must be the same as in onPageEnd, so that the analytics pair the start
		// with the end.
		MobclickAgent.onPageStart("影片详情页");
		// Checked on each return, so a login made from this page shows at once.
		if (isLoggedIn()) {
			QCMovieProxy.CheckDig(mContext, mMovieInfo.getPostId(), UserDB.getAccountId(), new FavoriteStatusCallback(this));
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// onResume does not call start, so after a return the user resumes playback from the
		// controller.
		videoView.pause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("影片详情页");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// stopPlayback is called only here, so a page that is merely paused keeps its player.
		videoView.stopPlayback();
	}
}
