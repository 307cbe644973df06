/*
 * Binds each PostContentInfo in a list to a coming-soon row: cover image, title, release date,
 * like count and a like icon that depends on the post's like state. The fragment is kept so rows
 * can read its strings and so the click listener set on each row can reach it.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obvanix.trailer.R;
import com.obvanix.trailer.service.PostContentInfo;
import com.obvanix.trailer.utils.CommonAdapter;
import com.obvanix.trailer.utils.ViewHolder;

import java.util.List;

class ComingSoonAdapter extends CommonAdapter {


	final ComingSoonFragment fragment;

	@Override
	public void convert(ViewHolder helper, Object item, int position) {
		// Every item is taken to be a PostContentInfo; any other type fails the cast.
		bindItem(helper, (PostContentInfo) item, position);
	}

	public ComingSoonAdapter(ComingSoonFragment fragment, Context context, List datas, int itemLayoutId) {
		super(context, datas, itemLayoutId);
		this.fragment = fragment;
	}

	public void bindItem(ViewHolder helper, PostContentInfo item, int position) {

		// The image is only set when getHortCoverUrl returns a value; a null skips parsing
		// entirely.
		if (item.getMovieSpecialInfo().getHortCoverUrl() != null) {
			Uri   imgUri   = Uri.parse(item.getMovieSpecialInfo().getHortCoverUrl());
			SimpleDraweeView draweeView = helper.getView(R.id.item_coming_soon_poster);
			draweeView.setImageURI(imgUri);
		}
		// The coming-soon label is hidden on every row this adapter binds.
		helper.getView(R.id.item_coming_soon_label_coming_soon).setVisibility(View.GONE);

		// 39 marks a post the user already likes
		if( item.getIsLike()== 39 ){
			((ImageView) helper.getView(R.id.item_coming_soon_like_icon)).setImageResource(R.drawable.icon_coming_soon_liked);
		} else {
			((ImageView) helper.getView(R.id.item_coming_soon_like_icon)).setImageResource(R.drawable.icon_coming_soon_like);
		}

		helper.setText(R.id.item_coming_soon_movie_name, item.getMovieInfo().getMovieTitle());
		helper.setText(R.id.item_coming_soon_release_date, fragment.getString(R.string.release_time) + ": " + item.getMovieInfo().getMovieShowTime());
		helper.setText(R.id.item_coming_soon_like_count, String.valueOf(item.getDigNum()));

		// A new listener per bind carries this row's item and holder, so a tap acts on the post
		// the row currently shows.
		helper.getView(R.id.item_coming_soon_right_layout).setOnClickListener(new ComingSoonLikeClickListener(this, item, helper));
	}

}
