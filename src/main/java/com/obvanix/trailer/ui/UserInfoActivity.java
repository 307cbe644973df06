/*
 * Shows the profile screen: a zooming header over a grid of posts. The header is built for one of
 * two modes from UserDB's account id, with -1 taken as a guest; users get favorite, comment and
 * play entries whose posts come from QCMovieProxy, guests get a login entry and a play history
 * read from MovieDB. Callback, listener and adapter classes receive this activity and work on its
 * package-visible lists and views, while refreshHeader, refreshCurrentTab and refreshAllTabs start
 * the loads. onCreate sets up the recycler's adapter and layout manager before calling
 * refreshHeader.
 */
package com.obvanix.trailer.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.ecloud.pulltozoomview.PullToZoomRecyclerViewEx;
import com.ecloud.pulltozoomview.RecyclerViewHeaderAdapter;
import com.obvanix.trailer.R;
import com.obvanix.trailer.database.MovieDB;
import com.obvanix.trailer.database.UserDB;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.service.UserMovies;
import com.obvanix.trailer.service.account.AccountProxy;
import com.obvanix.trailer.service.account.UserIdReq;
import com.obvanix.trailer.utils.DensityUtils;
import com.obvanix.trailer.utils.DynamicHeightImageView;
import com.obvanix.trailer.widget.TitleLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 个人界面
 */
public class UserInfoActivity extends Activity {

	private static final String TAG = "UserInfoActivity";

	/**
	 * Header modes; headerMode starts at 0, matching neither, so the first refreshHeader always
	 * builds a header.
	 */
	private static final int MODE_GUEST = 1;
	private static final int MODE_USER = 2;

	/**
	 * Tab ids compared with currentTab; while currentTab is still 0 a user's refreshCurrentTab
	 * loads nothing.
	 */
	private static final int TAB_FAVORITE = 1;
	private static final int TAB_COMMENT = 2;
	private static final int TAB_PLAY = 3;

	private TitleLayout titleLayout;
	PullToZoomRecyclerViewEx pullRecyclerView;
	RecyclerViewHeaderAdapter adapter;

	View guestLoginEntry;
	View favoriteEntry, commentEntry, playEntry, editProfileEntry;
	TextView nicknameView, favoriteCountView, favoriteLabelView, commentCountView, commentLabelView, playHistoryCountView, playLabelView;
	DynamicHeightImageView avatarView;

	GridLayoutManager gridLayoutManager;

	Context mContext;

	/**
	 * displayList holds the rows the grid shows; the three lists below keep each tab's posts, and
	 * their sizes serve as the offset for the next page.
	 */
	List<PostContentInfo> displayList = new ArrayList<PostContentInfo>();
	List<PostContentInfo> favoriteList = new ArrayList<PostContentInfo>();
	List<PostContentInfo> commentList = new ArrayList<PostContentInfo>();
	List<PostContentInfo> playList = new ArrayList<PostContentInfo>();

	int headerMode = 0;
	int currentTab = 0;

	private View mHeaderView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_user_info);
		mContext = this;

		titleLayout = (TitleLayout) findViewById(R.id.title_layout);
		titleLayout.setBackgroundResource(R.color.primary_yellow);
		titleLayout.setMenu(R.string.my_setting);
		titleLayout.setMenuTextColor(Color.parseColor("#FFFFFF"));
		titleLayout.setMenuClickListener(new OpenSettingListener(UserInfoActivity.this));
		titleLayout.setBackResource(R.drawable.title_icon_back);
		titleLayout.setBackClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		pullRecyclerView = (PullToZoomRecyclerViewEx) findViewById(R.id.user_info_pullrec_view);
		pullRecyclerView.setParallax(false);

		RecyclerView poster = pullRecyclerView.getPullRootView();

		adapter = new UserInfoHeaderAdapter(UserInfoActivity.this, UserInfoActivity.this);
		// Three columns by default; loadPlayHistory switches to one column for the empty-history
		// placeholder.
		gridLayoutManager = new GridLayoutManager(this, 3);
		gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
		gridLayoutManager.setSpanSizeLookup(new UserInfoSpanSizeLookup(this));

		pullRecyclerView.setAdapterAndLayoutManager(adapter, gridLayoutManager);

		pullRecyclerView.addLoadingListener(new UserInfoLoadingListener(this));

		// Runs last because it needs pullRecyclerView, its adapter and the layout manager already
		// in place.
		refreshHeader();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		try {
			super.onRestoreInstanceState(savedInstanceState);
		} catch (Exception e) {
			// A state that cannot be restored is ignored.
		}
	}

	/**
	 * Field initializers run at construction, before onCreate, so this shared listener exists when
	 * refreshHeader attaches it to the header entries.
	 */
	private View.OnClickListener headerClickListener = new UserInfoHeaderClickListener(this);


	private void loadUserInfo() {
		UserIdReq userIdReq = new UserIdReq();
		// Requests profile data for the stored account id; UserInfoUserCallback receives the reply
		// along with this activity.
		userIdReq.setUserId(UserDB.getAccountId());

		AccountProxy.getUserInfo(UserInfoActivity.this, userIdReq, new UserInfoUserCallback(this));
	}

	private void refreshHeader() {

		// Skips the rebuild when the header already matches the login state, e.g. a real account
		// id with MODE_USER already set; logging in or out breaks the match and the header is
		// rebuilt.
		if ((UserDB.getAccountId()!=-1 && headerMode == MODE_USER) ||
				(UserDB.getAccountId()==-1 && headerMode == MODE_GUEST)) {
			return;
		}

		headerMode = UserDB.getAccountId()!=-1 ? MODE_USER : MODE_GUEST;

		LayoutInflater mLayoutInflater = LayoutInflater.from(UserInfoActivity.this);
		if (headerMode == MODE_USER) {
			// Inflated without a parent; setHeaderView below attaches it to the recycler.
			mHeaderView = mLayoutInflater.inflate(R.layout.user_info_header, null, false);

			editProfileEntry = mHeaderView.findViewById(R.id.panel_label_fav);
			favoriteEntry = mHeaderView.findViewById(R.id.panel_label_play);
			commentEntry = mHeaderView.findViewById(R.id.panel_label_post);
			playEntry = mHeaderView.findViewById(R.id.panel_label_follow);
			nicknameView = (TextView) mHeaderView.findViewById(R.id.nickname);
			avatarView = (DynamicHeightImageView) mHeaderView.findViewById(R.id.avatar);
			favoriteCountView = (TextView) mHeaderView.findViewById(R.id.label_play);
			favoriteLabelView = (TextView) mHeaderView.findViewById(R.id.label_fav);
			commentCountView = (TextView) mHeaderView.findViewById(R.id.label_comment);
			commentLabelView = (TextView) mHeaderView.findViewById(R.id.label_follow);
			playHistoryCountView = (TextView) mHeaderView.findViewById(R.id.panel_count_play);
			playLabelView = (TextView) mHeaderView.findViewById(R.id.panel_count_follow);

			editProfileEntry.setOnClickListener(headerClickListener);
			favoriteEntry.setOnClickListener(headerClickListener);
			commentEntry.setOnClickListener(headerClickListener);
			playEntry.setOnClickListener(headerClickListener);

			// Passes favoriteLabelView to the shared listener as if that view had been tapped;
			// what that does is up to the listener.
			headerClickListener.onClick(favoriteLabelView);

		} else {
			// The guest header assigns only the login entry and play views; the other view fields
			// are not touched on this path.
			mHeaderView = mLayoutInflater.inflate(R.layout.user_info_header_guest, null, false);

			guestLoginEntry = mHeaderView.findViewById(R.id.user_info_guest_login_entry);
			playEntry = mHeaderView.findViewById(R.id.panel_label_follow);

			guestLoginEntry.setOnClickListener(headerClickListener);
			playEntry.setOnClickListener(headerClickListener);
			playHistoryCountView = (TextView) mHeaderView.findViewById(R.id.panel_count_play);
			playLabelView = (TextView) mHeaderView.findViewById(R.id.panel_count_follow);


		}

		pullRecyclerView.setHeaderView(mHeaderView);

		// The header spans the full screen width taken from the display metrics.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int mScreenHeight = metrics.heightPixels;
		int mScreenWidth = metrics.widthPixels;

		// Height is 286 for users or 346 for guests, passed through DensityUtils.dip2px.
		AbsListView.LayoutParams localObject = new AbsListView.LayoutParams(mScreenWidth, DensityUtils.dip2px(UserInfoActivity.this, headerMode==MODE_USER?286.0F:346.0F));
		pullRecyclerView.setHeaderLayoutParams(localObject);

		if (headerMode == MODE_USER) {
			// A null avatar leaves the image view as inflated.
			if (UserDB.getAvatar() != null) {
				avatarView.setImageURI(Uri.parse(UserDB.getAvatar()));
			}
			nicknameView.setText(UserDB.getNickName());

			// Profile data is requested only in user mode, after the stored nickname and avatar
			// are shown.
			loadUserInfo();
		}

		// Hands the default entry to the listener: favoriteEntry for users, playEntry for guests.
		if (headerMode == MODE_USER) {
			headerClickListener.onClick(favoriteEntry);
		} else {
			headerClickListener.onClick(playEntry);
		}

	}

	/**
	 * Reloads only what is on screen: the local play history for guests, or the selected tab for
	 * users, requested from an offset equal to that tab's loaded count.
	 */
	final void refreshCurrentTab() {
		if( headerMode == MODE_GUEST ) {
			loadPlayHistory();
		}
		else{
			if (currentTab == TAB_FAVORITE) {
				loadFavoritePosts(favoriteList.size());
			}
			if (currentTab == TAB_COMMENT) {
				loadCommentPosts(commentList.size());
			}
			if (currentTab == TAB_PLAY) {
				loadPlayPosts(playList.size());
			}
		}
	}

	/**
	 * Like refreshCurrentTab, but each of a user's three tabs is requested, every one from its own
	 * list size.
	 */
	final void refreshAllTabs() {
		if( headerMode == MODE_GUEST ) {
			loadPlayHistory();
		}else	{
			loadFavoritePosts(favoriteList.size());
			loadCommentPosts(commentList.size());
			loadPlayPosts(playList.size());
		}
	}

	/**
	 * Play history comes straight from MovieDB's return value, with no callback, so the grid is
	 * updated before this returns.
	 */
	private void loadPlayHistory() {
		UserMovies userMovies = MovieDB.getPlayHistory();
		String countStr = "";
		// Counts 1 to 9 get a leading zero: 7 shows as "07", while 0 stays "0" and 12 stays "12".
		if( userMovies.getTotalMatches()<10 && userMovies.getTotalMatches()>0){
			countStr = "0"+String.valueOf(userMovies.getTotalMatches());
		}else{
			countStr = String.valueOf(userMovies.getTotalMatches());
		}
		playHistoryCountView.setText(countStr);

		// Both lists are cleared first, so each call replaces the grid rather than appending to
		// it.
		playList.clear();
		displayList.clear();
		// With a positive count and a content list, the posts fill three columns.
		if( userMovies.getTotalMatches()>0 && userMovies.getContentList()!=null ) {
			playList.addAll(userMovies.getContentList());
			displayList.addAll(playList);
			gridLayoutManager.setSpanCount(3);
		}else{
			// Otherwise one placeholder row with postId -1 carries the no-history text, and a
			// single column lets it span the row.
			PostContentInfo postContentInfo = new PostContentInfo();
			postContentInfo.setPostId(-1);
			postContentInfo.setPostContent(getResources().getString(R.string.no_play_history));
			displayList.add(postContentInfo);
			gridLayoutManager.setSpanCount(1);
		}

		adapter.notifyDataSetChanged();

		// Marks loading done at once because no request is outstanding.
		pullRecyclerView.loadingSuccess();
	}

	private void loadPlayPosts(int originalCount) {

		// originalCount is both the request offset and what the callback receives, e.g. with 20
		// posts loaded the next page starts at 20.
		QCMovieProxy.getMyPlayPosts(mContext, originalCount, new UserInfoPlaysCallback(this, originalCount));
	}


	private void loadFavoritePosts(int originalCount) {

		QCMovieProxy.getMyFavoritePosts(mContext, originalCount, new UserInfoFavoritesCallback(this, originalCount));
	}


	private void loadCommentPosts(int originalCount) {
		QCMovieProxy.getMyCommentPosts(mContext, originalCount, new UserInfoCommentsCallback(this, originalCount));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Analytics session and page tracking, paired with the calls in onPause.
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("个人页面");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("个人页面");
	}
}
