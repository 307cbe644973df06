/*
 * Shows a list of actors in a RecyclerView, one row per ActorInfo, with each actor's name and
 * avatar. createHolder inflates a row and stores its name and avatar views on an
 * ActorGalleryViewHolder. bindHolder then fills those views for a list position. Clicks go to an
 * optional ActorGalleryItemCallback through ActorGalleryItemClickListener, which reads this
 * adapter's itemCallback field when the click happens. The constructor keeps a reference to the
 * caller's list; it does not copy it.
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

class ActorGalleryAdapter extends RecyclerView.Adapter {

    private final static String TAG = "GalleryAdapter";

    private LayoutInflater mInflater;
    /**
     * getItemCount and bindHolder read this list directly, so its current size is the row count.
     */
    private List<ActorInfo> mDatas;
    /**
     * Package-private so ActorGalleryItemClickListener can read it at click time; while it is
     * null, bound rows get no click listener.
     */
    ActorGalleryItemCallback itemCallback;

    public ActorGalleryAdapter(Context context, List<ActorInfo> datats) {
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setItemCallback(ActorGalleryItemCallback callback) {
        itemCallback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only returns ActorGalleryViewHolder instances.
        bindHolder((ActorGalleryViewHolder) viewHolder, i);
    }

    public ActorGalleryViewHolder createHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the layout's params resolve against it.
        View view = mInflater.inflate(R.layout.activity_actor_gallery_item,
                viewGroup, false);
        ActorGalleryViewHolder actorgalleryviewholder = new ActorGalleryViewHolder(view);

        // The views are looked up once per inflated row, so bindHolder does not need findViewById.
        actorgalleryviewholder.nameView = (TextView) view.findViewById(R.id.textview_actor_gallery_name);
        actorgalleryviewholder.avatarView = (SimpleDraweeView) view.findViewById(R.id.simpledraweeview_actor_gallery_avatar);

        return actorgalleryviewholder;
    }

    public void bindHolder(ActorGalleryViewHolder actorgalleryviewholder, int i) {
        // A null entry returns before any view is touched, so the row keeps whatever it showed
        // before.
        if (mDatas != null && mDatas.size() > 0 && mDatas.get(i) == null) {
            return;
        }

        actorgalleryviewholder.nameView.setText(mDatas.get(i).getActorName());

        Uri uri = null;
        // Only a non-null URL is parsed; UriUtil then accepts only http or https schemes for
        // loading.
        if (mDatas.get(i).getActorAvatarUrl() != null) {
            uri = Uri.parse(mDatas.get(i).getActorAvatarUrl());
            Log.e(TAG, uri.toString());
        }
        // A missing or non-network URI clears the image and gets a placeholder background.
        if (UriUtil.isNetworkUri(uri))
            actorgalleryviewholder.avatarView.setImageURI(uri);
        else {
            actorgalleryviewholder.avatarView.setImageURI((Uri) null);
            actorgalleryviewholder.avatarView.setBackgroundResource(R.drawable.ic_action_location);
        }

        // The listener is set only when a callback is registered, so set the callback before
        // binding.
        if (itemCallback != null) {
            // A new listener is made on each bind, capturing the position i that this row was
            // bound to.
            actorgalleryviewholder.itemView.setOnClickListener(new ActorGalleryItemClickListener(this, actorgalleryviewholder, i));
        }
    }
}
