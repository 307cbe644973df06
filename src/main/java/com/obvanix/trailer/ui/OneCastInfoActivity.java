/*
 * Builds a person's page from two server requests started in onCreate, one for the person and one
 * for the first page of works, with helper listener, callback and runnable classes that hold this
 * activity and call back into its package-private fields and methods. Paging of works is driven by
 * onScrollChanged, which compares the scrolled bottom with contentHeight and uses requestedIndex
 * and pageIndex so each page index is asked for only once. The header is resized through
 * updateHeaderHeight and animateViewHeight. downloadBitmap and blurBitmap are static-free helpers
 * for fetching a picture and making its blurred copy.
 */
package com.obvanix.trailer.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvanix.trailer.R;
import com.obvanix.trailer.service.ActorInfo;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.service.QCMovieProxy;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * One person's page (extra "actorId"): the header with the avatar over a blurred copy of it,
 * which stretches when pulled at the top and springs back; the works grid and the description
 * as two tabs; back and share.
 */
public class OneCastInfoActivity extends Activity implements ViewTreeObserver.OnScrollChangedListener {
	Context mContext;
	private int actorId;
	ActorInfo actorInfo;
	String actorDesc;
	Handler handler;

	View headerLayout;
	RelativeLayout.LayoutParams headerLayoutParams;
	float baseHeaderHeight;
	ImageView blurredAvatarView;
	SimpleDraweeView avatarView;
	TextView nameTextView, occupationTextView, birthTextView;
	TextView worksTabView, descTabView, descTextView;
	View firstDividerView, secondDividerView;
	GridView movieGridView;
	ScrollView contentScrollView;

	/**
	 * The same list object is handed to postAdapter, so the grid shows whatever is added to it
	 * once the adapter is notified.
	 */
	List<PostContentInfo> mDatas = new ArrayList<PostContentInfo>();
	PostContentAdapter postAdapter;
	int pageIndex = 0;
	/**
	 * Starts at -1 so that the first comparison with pageIndex 0 counts as not yet requested.
	 */
	private int requestedIndex = -1;
	int contentHeight;
	List<String> movieIds = new ArrayList<String>();
	float touchStartY, touchLastY, downY, moveY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_onecastinfo);
		mContext = this;
		handler = new ImageHandler(this);
		// A missing extra gives actorId 0, which is still sent to both requests.
		actorId = getIntent().getIntExtra("actorId", 0);

		headerLayout = findViewById(R.id.headerLayout);
		blurredAvatarView = (ImageView) findViewById(R.id.avatarView);
		avatarView = (SimpleDraweeView) findViewById(R.id.backgroundView);
		nameTextView = (TextView) findViewById(R.id.introTextView);
		occupationTextView = (TextView) findViewById(R.id.nameTextView);
		birthTextView = (TextView) findViewById(R.id.birthTextView);
		worksTabView = (TextView) findViewById(R.id.thirdTextView);
		descTabView = (TextView) findViewById(R.id.shareTextView);
		descTextView = (TextView) findViewById(R.id.fourthTextView);
		firstDividerView = findViewById(R.id.firstDividerView);
		secondDividerView = findViewById(R.id.secondDividerView);
		movieGridView = (GridView) findViewById(R.id.movieGridView);
		contentScrollView = (ScrollView) findViewById(R.id.contentScrollView);

		worksTabView.setOnClickListener(new PostsTabClickListener(this));
		descTabView.setOnClickListener(new DescriptionTabClickListener(this));
		findViewById(R.id.backView).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.shareView).setOnClickListener(new ActorShareClickListener(this));
		postAdapter = new PostContentAdapter(this, this, mDatas, R.layout.item_actor_work);
		movieGridView.setAdapter(postAdapter);
		movieGridView.setOnItemClickListener(new NoOpItemClickListener(this));
		contentScrollView.setOnTouchListener(new ScrollTouchListener(this));
		contentScrollView.getViewTreeObserver().addOnScrollChangedListener(this);
		// Posted runnables run after the first layout pass, when the header and the scroll content
		// have real sizes to measure.
		headerLayout.post(new HeaderMeasureRunnable(this));
		contentScrollView.post(new ChildHeightRunnable(this));

		QCMovieProxy.GetActor(mContext, actorId, new ActorInfoCallback(this));
		loadMovies();
	}

	/** Asks for the works from pageIndex, once per index. */
	private void loadMovies() {
		// Recorded before the request goes out, so scroll events arriving while it is pending do
		// not send the same index again.
		requestedIndex = pageIndex;
		QCMovieProxy.GetMovieByActor(mContext, actorId, pageIndex, new PostPageCallback(this, pageIndex));
	}

	/** At the end of the content, the next page of works. */
	@Override
	public void onScrollChanged() {
		// contentHeight is refreshed on every scroll event, but through a post, so the check below
		// uses the value from an earlier event.
		contentScrollView.post(new ChildHeightRunnable(this));
		if (requestedIndex != pageIndex
				&& contentScrollView.getScrollY() + contentScrollView.getHeight() >= contentHeight) {
			loadMovies();
		}
	}

	/** The first page of works has come: the works tab shows. */
	final void showWorksTab(List<PostContentInfo> posts) {
		// Works by clicking the tab, so the tab's own listener does the switching; the posts
		// argument is not read.
		worksTabView.performClick();
	}

	final void updateHeaderHeight(float dragDelta) {
		// Only half the drag is applied: with a base of 600 px a 200 px pull gives 700 px.
		// headerLayoutParams and baseHeaderHeight must be set before the first call.
		headerLayoutParams.height = (int) (baseHeaderHeight + dragDelta * 0.5f);
		headerLayout.setLayoutParams(headerLayoutParams);
	}

	final void animateViewHeight(View v, int toHeight, int fromHeight) {
		// The animator runs from fromHeight to toHeight over 300 ms; note that toHeight is the
		// second parameter and fromHeight the third.
		ValueAnimator animator = ValueAnimator.ofInt(fromHeight, toHeight);
		animator.setDuration(300);
		animator.addUpdateListener(new HeightAnimatorListener(this, v));
		animator.start();
	}

	final void shareActor() {
		UMSocialService share = UMServiceFactory.getUMSocialService("com.umeng.share");
		// With no actor loaded yet the shared text is empty; otherwise it is the name, a
		// full-width colon and the description.
		share.setShareContent(actorInfo == null ? "" : actorInfo.getActorName() + "：" + actorDesc);
		share.directShare(this, SHARE_MEDIA.WEIXIN, new SharePostListener(this));
	}

	/** The picture at url, or null when it cannot be had. Call it off the main thread. */
	static Bitmap downloadBitmap(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				InputStream in = connection.getInputStream();
				return BitmapFactory.decodeStream(in);
			} finally {
				// The connection is closed even when decoding throws; any failure, including a bad
				// URL, ends in null.
				connection.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * A blurred copy of bitmap (null stays null). RenderScript is not in every host, so this is a
	 * box blur in plain Java over a quarter-size copy.
	 */
	Bitmap blurBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		// Dividing by 4 with a floor of 1 keeps tiny images valid: 400x300 becomes 100x75 and 3x3
		// becomes 1x1.
		Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 4),
				Math.max(1, bitmap.getHeight() / 4), true);
		int w = small.getWidth(), h = small.getHeight(), radius = 3;
		int[] in = new int[w * h], out = new int[w * h];
		small.getPixels(in, 0, w, 0, 0, w, h);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				// The 7x7 window is clipped at the edges and n counts only the pixels inside, so a
				// corner pixel averages 16 samples rather than 49.
				for (int yy = Math.max(0, y - radius); yy <= Math.min(h - 1, y + radius); yy++) {
					for (int xx = Math.max(0, x - radius); xx <= Math.min(w - 1, x + radius); xx++) {
						int c = in[yy * w + xx];
						// The unsigned shift keeps alpha positive when its top bit is set.
						a += c >>> 24;
						r += (c >> 16) & 0xff;
						g += (c >> 8) & 0xff;
						b += c & 0xff;
						n++;
					}
				}
				out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
			}
		}
		// The result stays at quarter size; scaling it up is left to the view that shows it.
		return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
	}

	/** A grid that takes the height of all its rows, as it lies inside the page's ScrollView. */
	public static class FullHeightGridView extends GridView {
		public FullHeightGridView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// The size is shifted down because a measure spec keeps only 30 bits for the size;
			// AT_MOST with that bound lets the grid measure every row instead of scrolling inside
			// the ScrollView.
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
		}
	}
}
