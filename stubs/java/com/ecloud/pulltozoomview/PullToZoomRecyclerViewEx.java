/*
 * Stand-in for the PullToZoomView library (not served by any registry): only what this app calls.
 * A RecyclerView whose first row is the header; pulling down at the top stretches the header
 * until release; scrolling to the end asks the loading listener for more, once per load.
 */
package com.ecloud.pulltozoomview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;

public class PullToZoomRecyclerViewEx extends PullToZoomBase {
    private final RecyclerView rootView;
    private final FrameLayout headerContainer;
    private final int touchSlop;
    private LoadingListener loadingListener;
    private boolean loading;
    private boolean parallax = true;
    private int headerHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private float downY;
    private boolean pulling;

    public PullToZoomRecyclerViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerContainer = new FrameLayout(context);
        headerContainer.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        rootView = new RecyclerView(context);
        addView(rootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rootView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (parallax && headerContainer.getParent() != null) {
                    headerContainer.setTranslationY(-headerContainer.getTop() / 2f);
                }
                if (dy > 0 && !loading && loadingListener != null && !view.canScrollVertically(1)) {
                    loading = true;
                    loadingListener.onStartLoading();
                }
            }
        });
    }

    public void setParallax(boolean parallax) {
        this.parallax = parallax;
    }

    public RecyclerView getPullRootView() {
        return rootView;
    }

    public void setAdapterAndLayoutManager(RecyclerViewHeaderAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        adapter.setHeader(headerContainer);
        rootView.setLayoutManager(layoutManager);
        rootView.setAdapter(adapter);
    }

    public void addLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /** Replaces the header. */
    public void setHeaderView(View header) {
        headerContainer.removeAllViews();
        headerContainer.addView(header, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setHeaderLayoutParams(AbsListView.LayoutParams params) {
        headerHeight = params.height;
        setHeaderHeight(headerHeight);
    }

    public void loadingSuccess() {
        loading = false;
    }

    public void loadingFailed() {
        loading = false;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = headerContainer.getLayoutParams();
        params.height = height;
        headerContainer.setLayoutParams(params);
    }

    private boolean atTop() {
        return !rootView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && headerHeight > 0
                && ev.getY() - downY > touchSlop && atTop()) {
            pulling = true;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) return super.onTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                setHeaderHeight(headerHeight + (int) Math.max(0, (ev.getY() - downY) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                // The header snaps back to its set height at once in this stub, whereas the
                // library animates the return.
                setHeaderHeight(headerHeight);
                return true;
        }
        return true;
    }
}
