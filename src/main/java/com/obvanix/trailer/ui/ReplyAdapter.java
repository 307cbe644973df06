/*
 * Binds each ReplyInfo of MoviePlayActivity's reply list into its row: avatar, display name and
 * post text. Items must be ReplyInfo, because convert casts every one before bindReplyItem fills
 * the views.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvanix.trailer.R;
import com.obvanix.trailer.TrailerApp;
import com.obvanix.trailer.service.ReplyInfo;
import com.obvanix.trailer.utils.CommonAdapter;
import com.obvanix.trailer.utils.ViewHolder;

import java.util.List;

@SuppressWarnings("rawtypes")
class ReplyAdapter extends CommonAdapter {

    final MoviePlayActivity activity;

    public ReplyAdapter(MoviePlayActivity activity, Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder helper, Object item, int position) {
        bindReplyItem(helper, (ReplyInfo) item, position);
    }

    public void bindReplyItem(ViewHolder helper, final ReplyInfo data, int position) {
        if (data.getUserAvatarUrl() != null) {
            Uri uri = Uri.parse(data.getUserAvatarUrl());
            SimpleDraweeView avatar = (SimpleDraweeView) helper.getView(R.id.reply_avatar);
            avatar.setImageURI(uri);
        } else {
            Uri uri = Uri.parse("res://" + TrailerApp.getInstance().getPackageName() + "/" + R.drawable.general_avatar);
            SimpleDraweeView avatar = (SimpleDraweeView) helper.getView(R.id.reply_avatar);
            avatar.setImageURI(uri);
        }
        // The view with id reply_create_time receives the user's display name, not a time.
        helper.setText(R.id.reply_create_time, data.getUserDisplayName());
        helper.setText(R.id.reply_content, data.getPostContent());
    }
}
