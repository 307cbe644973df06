/*
 * Binds PostContentInfo entries to hot list rows through CommonAdapter. Each row shows the cover
 * image, a like icon, the rating, title, grossing and like count. convert casts each item and
 * passes it to bindItem. The like area gets a HotLikeClickListener that asks the fragment to like
 * or unlike the post. The matching callbacks then update the post and redraw the list.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvanix.trailer.R;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.utils.CommonAdapter;
import com.obvanix.trailer.utils.ViewHolder;

import java.util.List;

class HotAdapter extends CommonAdapter {

    final HotFragment fragment;

    public HotAdapter(HotFragment fragment, Context mContext, List mDatas, int mItemLayoutId) {
        super(mContext, mDatas, mItemLayoutId);
        this.fragment = fragment;
    }

    public void bindItem(ViewHolder holder, PostContentInfo info, int position)
    {
        // A null cover URL leaves the image view as it was.
        if (info.getMovieSpecialInfo().getHortCoverUrl() != null) {
            Uri imageUri = Uri.parse(info.getMovieSpecialInfo().getHortCoverUrl());
            ((SimpleDraweeView) holder.getView(R.id.simpledraweeviewHot)).setImageURI(imageUri);
        }

        // 39 means the current user already liked this post
        if (info.getIsLike() == 39)
        {
            ((ImageView)holder.getView(R.id.imageviewHotLike)).setImageResource(R.drawable.like2);
        } else
        {
            ((ImageView)holder.getView(R.id.imageviewHotLike)).setImageResource(R.drawable.like);
        }

        holder.setText(R.id.textviewHotRating,String.valueOf(info.getMovieInfo().getMovieRating()));
        holder.setText(R.id.textviewHotTitle,info.getMovieInfo().getMovieTitle());
        // The label comes from the fragment's string resource, then the raw grossing value and a
        // fixed unit suffix.
        holder.setText(R.id.textviewHotGrossing,fragment.getString(R.string.grossing)+ ": " + info.getMovieInfo().getMovieGrossing() + "万元");
        holder.setText(R.id.textviewHotLikeCount,String.valueOf(info.getDigNum()));

        // The listener carries this row's info and holder so the fragment's like and unlike calls
        // know which post to update.
        holder.getView(R.id.layout_hot_like).setOnClickListener(new HotLikeClickListener(this, info, holder));
    }


    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        // The list must hold only PostContentInfo, or this cast throws ClassCastException.
        PostContentInfo info = (PostContentInfo)o;
        bindItem(holder, info, position);
    }
}
