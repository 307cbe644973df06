/*
 * Rebuilds RecommendFragment's banner list from a JSON array and hands it to the banner pager,
 * with a view-holder creator and two indicator dots. Only resultCode 0 is handled; any other code
 * leaves the list and the pager untouched.
 */
package com.obvanix.trailer.ui;

import com.obvanix.trailer.R;
import com.obvanix.trailer.service.BannerInfo;
import com.obvanix.trailer.service.QCMovieProxy.QCMovieCallbackArray;
import com.obvanix.trailer.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class BannerCallback implements QCMovieCallbackArray {

    final RecommendFragment fragment;

    BannerCallback(RecommendFragment fragment) {
        this.fragment =fragment;
    }
    @Override
    public void onResult(int resultCode, JSONArray result) {
        if (resultCode == 0) {
            fragment. bannerList.clear();
            // One bad element ends the loop and keeps the banners parsed before it. A null array
            // is also caught here, so the pager is still reset, but with an empty list.
            try {
                BannerInfo data = null;
                for (int i = 0; i < result.length(); i++) {
                    JSONObject json = null;
                    json = result.getJSONObject(i);
                    data = JsonUtils.fromJson(json, BannerInfo.class);
                    fragment.bannerList.add(data);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            fragment. bannerPager.setPages(
                    new BannerViewHolderCreator(this),
                    fragment.bannerList)
                    .setPageIndicator(
                            new int[]{
                                    R.drawable.useifulldots_unselected,
                                    R.drawable.useifulldots_selected});

        }
    }

}
