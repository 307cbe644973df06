/* Stand-in for the PullToZoomView library (not served by any registry): only what this app calls. */
package com.ecloud.pulltozoomview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Row 0 is the header (view type 0); the subclass sees only the content rows, numbered from 0.
 */
public abstract class RecyclerViewHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;

    private ViewGroup header;

    public RecyclerViewHeaderAdapter(Context context) {
    }

    public abstract int getCount();

    public abstract int getViewType(int position);

    public abstract RecyclerView.ViewHolder onCreateContentView(ViewGroup parent, int viewType);

    public abstract void onBindView(RecyclerView.ViewHolder holder, int position);

    void setHeader(ViewGroup header) {
        this.header = header;
    }

    @Override
    public int getItemCount() {
        return getCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : getViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_HEADER) {
            return onCreateContentView(parent, viewType);
        }
        if (header.getParent() != null) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        return new RecyclerView.ViewHolder(header) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position > 0) {
            onBindView(holder, position - 1);
        }
    }
}
