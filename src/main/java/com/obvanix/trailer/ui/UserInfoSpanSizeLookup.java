/*
 * Tells the user page's grid how wide each item is. Apart from view types 0 and 1, every item
 * takes one span, so items sit three to a row at span count 3 and one to a row at span count 1.
 */
package com.obvanix.trailer.ui;

import android.support.v7.widget.GridLayoutManager;

class UserInfoSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final UserInfoActivity activity;
    UserInfoSpanSizeLookup(UserInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public int getSpanSize(int position) {
        // view types 0 and 1 take the full row
        if(activity.adapter.getItemViewType(position) == 0 || activity.adapter.getItemViewType(position) == 1)
            return activity.gridLayoutManager.getSpanCount();
        return 1;
    }
}
