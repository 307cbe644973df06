/*
 * Shows one special zone, passed in the intent as the serializable "SpecialInfo" extra: its title,
 * its description, the first cover URL if there is one, and a grid of its movies. loadMovies is
 * the single request path. It clears idle and asks QCMovieProxy.GetSpecialMovies for the page
 * starting at startIndex, with a SpecialDataCallback that holds the same index. A pull at the
 * header reloads from 0 whatever the value of idle; a pull at the footer loads more only while
 * idle is true. share() posts the zone's name and description directly to WeChat.
 */
package com.obvanix.trailer.ui;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvanix.trailer.R;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy;
import com.obvanix.trailer.service.SpecialInfo;
import com.obvanix.trailer.widget.PullToRefreshFooterListener;
import com.obvanix.trailer.widget.PullToRefreshHeaderListener;
import com.obvanix.trailer.widget.PullToRefreshView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.List;

/**
 * One special zone (extra "SpecialInfo"): its cover and description above its movies in a grid
 * that refreshes from the top and loads more at the end; back and share.
 */
public class SpecialActivity extends Activity implements PullToRefreshHeaderListener,
														 PullToRefreshFooterListener {
	Context mContext;
	/**
	 * Read once in onCreate and used directly, so the "SpecialInfo" extra must be present.
	 */
	private SpecialInfo specialInfo;
	List<PostContentInfo> posts = new ArrayList<PostContentInfo>();
	SpecialMovieAdapter gridAdapter;
	PullToRefreshView refreshView;
	/** No request is running. */
	boolean idle = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_special);
		mContext = this;
		specialInfo = (SpecialInfo) getIntent().getSerializableExtra("SpecialInfo");

		findViewById(R.id.special_back).setOnClickListener(new SpecialCloseListener(this));
		findViewById(R.id.special_share).setOnClickListener(new SpecialShareClickListener(this));
		((TextView) findViewById(R.id.special_title)).setText(specialInfo.getSpecialName());
		((TextView) findViewById(R.id.special_desc)).setText(specialInfo.getSpecialDesc());
		List<String> covers = specialInfo.getSpecialUrls();
		// Only the first URL is used. With no URLs, the cover view keeps whatever its layout gives
		// it.
		if (!covers.isEmpty()) {
			((SimpleDraweeView) findViewById(R.id.special_cover)).setImageURI(Uri.parse(covers.get(0)));
		}

		refreshView = (PullToRefreshView) findViewById(R.id.special_refresh_view);
		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);
		gridAdapter = new SpecialMovieAdapter(this);
		((GridView) findViewById(R.id.special_grid)).setAdapter(gridAdapter);
		loadMovies(0);
	}

	private void loadMovies(int startIndex) {
		// Cleared before the request is sent; onFooterRefresh loads nothing while it is false.
		idle = false;
		QCMovieProxy.GetSpecialMovies(mContext, specialInfo.getSpecialId(), startIndex,
				new SpecialDataCallback(this, startIndex));
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Does not check idle, so a refresh can start while another request is running.
		loadMovies(0);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		if (idle) {
			// The loaded count is the next offset. For example, with 20 posts shown, the next page
			// is requested from 20.
			loadMovies(posts.size());
		}
	}

	final void share() {
		UMSocialService share = UMServiceFactory.getUMSocialService("com.umeng.share");
		// Joins the name and the description with a full-width colon.
		share.setShareContent(specialInfo.getSpecialName() + "：" + specialInfo.getSpecialDesc());
		// The outcome is shown by SpecialShareResultListener.
		share.directShare(this, SHARE_MEDIA.WEIXIN, new SpecialShareResultListener(this));
	}
}
