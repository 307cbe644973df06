/*
 * Builds and fills one page of the banner carousel. createView inflates the item layout and keeps
 * the cover and title views, and UpdateUI then binds a BannerInfo into them, so createView must
 * run before any bind.
 */
package com.obvanix.trailer.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.CBPageAdapter.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obvanix.trailer.R;
import com.obvanix.trailer.service.BannerInfo;

public class BannerPageHolder implements Holder<BannerInfo>{
	
	final RecommendFragment fragment;
	private View item;
	
    private SimpleDraweeView coverView;
    private TextView titleView;
	
	public BannerPageHolder(RecommendFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void UpdateUI(Context context, int position, BannerInfo data) {
		bindBanner(context, position, data);
	}

	@Override
	public View createView(Context context) {
		// Inflates with the fragment's context rather than the one passed in, and with no parent
		// view.
		item = LayoutInflater.from(fragment.mContext).inflate(R.layout.item_banner, null);
		
        coverView = (SimpleDraweeView) item.findViewById(R.id.iv_item_banner_cover);
        coverView.setScaleType(ImageView.ScaleType.FIT_XY);
        
        titleView = (TextView) item.findViewById(R.id.tv_item_banner_title);

		
		return item;
	}
	
	public void bindBanner(Context context, int position, BannerInfo data) {
		Uri uri = Uri.parse(data.getBannerImgUrl());
		coverView.setImageURI(uri);

		titleView.setText(data.getBannerName());
	
	    // A new click listener is set on each bind, so the cover opens the banner that was last
	    // bound to this page.
	    coverView.setOnClickListener(new BannerItemClickListener(this, data));
	}	
}
