/*
 * Switches the cast page to its works tab. The first divider and the movie grid become visible,
 * and the second divider and the description text become invisible. The works label turns white
 * while the description label is dimmed.
 */
package com.obvanix.trailer.ui;

import android.view.View;

import com.obvanix.trailer.R;

class PostsTabClickListener implements View.OnClickListener {

    final OneCastInfoActivity activity;

    PostsTabClickListener(OneCastInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.firstDividerView.setVisibility(View.VISIBLE);
        activity.secondDividerView.setVisibility(View.INVISIBLE);
        activity.movieGridView.setVisibility(View.VISIBLE);
        activity.descTextView.setVisibility(View.INVISIBLE);
        activity.worksTabView.setTextColor(activity.getResources().getColor(
                R.color.white));
        activity.descTabView.setTextColor(activity.getResources().getColor(
                R.color.translucentColor));
    }

}
