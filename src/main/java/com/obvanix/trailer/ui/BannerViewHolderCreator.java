package com.obvanix.trailer.ui;

import com.bigkoo.convenientbanner.CBViewHolderCreator;

/**
 * Each createHolder call returns a new page holder, all tied to the fragment in setup.
 */
class BannerViewHolderCreator implements CBViewHolderCreator{

	final BannerCallback setup;
	
	BannerViewHolderCreator(BannerCallback setup) {
		this.setup = setup;		
	}


	@Override
	public Object createHolder() {
		return createBannerHolder();
	}
	
	public BannerPageHolder createBannerHolder() {			
		BannerPageHolder holder = new BannerPageHolder(this.setup.fragment);
		   return holder;
	}
}
