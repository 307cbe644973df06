package com.obvanix.trailer.ui;

import com.bigkoo.convenientbanner.CBViewHolderCreator;

/**
 * Each createHolder call returns a new page holder, all tied to the callback's fragment.
 */
class BannerViewHolderCreator implements CBViewHolderCreator{

	final BannerCallback callback;
	
	BannerViewHolderCreator(BannerCallback callback) {
		this.callback = callback;		
	}


	@Override
	public Object createHolder() {
		return createBannerHolder();
	}
	
	public BannerPageHolder createBannerHolder() {			
		return new BannerPageHolder(this.callback.fragment);
	}
}
