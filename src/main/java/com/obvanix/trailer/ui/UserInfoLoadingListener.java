/*
 * When the user page's pull-to-zoom view starts loading, the currently selected tab is fetched
 * again.
 */
package com.obvanix.trailer.ui;

import com.ecloud.pulltozoomview.PullToZoomBase;

class UserInfoLoadingListener implements PullToZoomBase.LoadingListener{
    final UserInfoActivity activity;
    UserInfoLoadingListener(UserInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStartLoading() {
        activity.refreshCurrentTab();
    }
}
