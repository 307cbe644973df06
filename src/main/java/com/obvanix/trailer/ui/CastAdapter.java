/*
 * RecyclerView adapter for a movie's cast on MoviePlayActivity. Each row is inflated from
 * view_item_cast into a CastViewHolder and then bound from castList by position: the name, a role
 * label taken from the cast note, and an avatar that opens that actor's page through
 * CastItemClickListener. The list is kept by reference and not copied, so the caller must call the
 * notify methods after changing it.
 */
package com.obvanix.trailer.ui;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.util.UriUtil;
import com.obvanix.trailer.R;
import com.obvanix.trailer.service.MovieCastInfo;

import java.util.List;

public class CastAdapter extends RecyclerView.Adapter {

    final MoviePlayActivity activity;
    public List<MovieCastInfo> castList = null;

    /**
     * A null list makes getItemCount throw; an empty list shows no rows.
     */
    public CastAdapter(MoviePlayActivity activity, List list) {
        this.activity = activity;
        castList = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This cast holds because onCreateViewHolder only ever creates CastViewHolder instances.
        bindCastHolder((CastViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCastHolder(parent, viewType);
    }

    public CastViewHolder createCastHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_cast, parent, false);
        CastViewHolder holder = new CastViewHolder(this, view);

        return holder;
    }

    /**
     * Only the notes "Director" and "Actor" set a label ("director" and "actor"). Any other note
     * clears it.
     */
    public void bindCastHolder(CastViewHolder holder, final int position) {
        holder.nameView.setText(castList.get(position).getActorName());
        if ("Director".equals(castList.get(position).getCastNote())) {
            holder.noteView.setText("导演");
        } else if ("Actor".equals(castList.get(position).getCastNote())) {
            holder.noteView.setText("演员");
        } else {
            holder.noteView.setText("");
        }
        // The image and click listener are set only for a non-null network URI. Otherwise the
        // recycled holder shows no image and takes no click.
        holder.avatarView.setImageURI((Uri) null);
        holder.avatarView.setOnClickListener(null);
        if (castList.get(position).getActorAvatarUrl() != null) {
            Uri uri = Uri.parse(castList.get(position).getActorAvatarUrl());
            if (UriUtil.isNetworkUri(uri)) {
                holder.avatarView.setImageURI(uri);
                // The listener keeps the position from bind time but reads castList only when
                // clicked. If the list shifts without a rebind, a click opens whichever actor is
                // now at that position.
                holder.avatarView.setOnClickListener(new CastItemClickListener(this, position));
            }
        }
    }

    @Override
    public int getItemCount() {
        return castList.size();
    }

}
