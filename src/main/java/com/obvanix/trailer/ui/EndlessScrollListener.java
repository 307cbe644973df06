/*
 * Triggers paging for a grid. On each scroll it compares the item count with the last count seen,
 * and calls onLoadMore once the last items are on screen. It then waits until the count grows
 * before it fires again.
 */
package com.obvanix.trailer.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    final OneCastInfoActivity activity;
    public final String TAG = EndlessScrollListener.class.getSimpleName();
    public int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 0;
    int firstVisibleItem, visibleCount, totalCount;
    private int columns = 1;
    private GridLayoutManager layoutManager;

    public EndlessScrollListener(OneCastInfoActivity activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        visibleCount = recyclerView.getChildCount();
        totalCount = layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();


        if (loading) {
            if (totalCount > previousTotal) {
                loading = false;
                previousTotal = totalCount;
            }
        }
        // With visibleThreshold 0 this fires when the unseen tail is empty. Example: total 20, 6
        // visible, first visible 14 gives 20 - 6 <= 14 + 0.
        if (!loading && (totalCount - visibleCount) <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached

            onLoadMore(totalCount);

            // Blocks further calls until the layout manager reports more items than previousTotal.
            loading = true;
        }


    }

    public abstract void onLoadMore(int totalItemsCount);
}
