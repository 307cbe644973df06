/*
 * Shows actors in a RecyclerView using a second item layout, one row per ActorInfo, with each
 * actor's name and avatar. createHolder inflates a row and stores its two views on an
 * ActorGridViewHolder. bindHolder fills them for a list position. Clicks go to an optional
 * ActorGridItemCallback through ActorGridItemClickListener, which reads itemCallback when the
 * click happens. The caller's list is held by reference.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obvanix.trailer.R;
import com.obvanix.trailer.service.ActorInfo;

import java.util.List;

class ActorGridAdapter extends RecyclerView.Adapter {

    private final static String TAG = "GalleryAdapter";

    private LayoutInflater mInflater;
    /**
     * getItemCount and bindHolder read this list directly, so its current size is the row count.
     */
    private List<ActorInfo> mDatas;
    /**
     * Package-private so ActorGridItemClickListener can read it at click time; while it is null,
     * bound rows get no listener.
     */
    ActorGridItemCallback itemCallback;

    public ActorGridAdapter(Context context, List<ActorInfo> datats) {
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setItemCallback(ActorGridItemCallback callback) {
        itemCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only returns ActorGridViewHolder instances.
        bindHolder((ActorGridViewHolder) viewHolder, i);
    }

    public ActorGridViewHolder createHolder(ViewGroup viewGroup, int i) {
        // The layout reuses the gallery row's view ids; attachToRoot is false because RecyclerView
        // adds the row itself.
        View view = mInflater.inflate(R.layout.activity_actor_gallery_item2,
                viewGroup, false);
        ActorGridViewHolder holder = new ActorGridViewHolder(view);

        holder.nameView = (TextView) view.findViewById(R.id.textview_actor_gallery_name);
        holder.avatarView = (SimpleDraweeView) view.findViewById(R.id.simpledraweeview_actor_gallery_avatar);

        return holder;
    }

    public void bindHolder(ActorGridViewHolder holder, int i) {
        // A null entry returns before any view is touched, so the row keeps what it showed before.
        if (mDatas != null && mDatas.size() > 0 && mDatas.get(i) == null) {
            return;
        }

        holder.nameView.setText(mDatas.get(i).getActorName());

        Uri uri = null;
        // Only a non-null URL is parsed; UriUtil then accepts only http or https schemes for
        // loading.
        if (mDatas.get(i).getActorAvatarUrl() != null) {
            uri = Uri.parse(mDatas.get(i).getActorAvatarUrl());
            Log.e(TAG, uri.toString());
        }
        // A missing or non-network URI clears the image and gets a placeholder background.
        if (UriUtil.isNetworkUri(uri))
            holder.avatarView.setImageURI(uri);
        else {
            holder.avatarView.setImageURI((Uri) null);
            holder.avatarView.setBackgroundResource(R.drawable.ic_action_location);
        }

        // The listener is set only when a callback is registered, so set the callback before
        // binding.
        if (itemCallback != null) {
            // A new listener is made on each bind, capturing this row's bound position i.
            holder.itemView.setOnClickListener(new ActorGridItemClickListener(this, holder, i));
        }
    }
}
