/*
 * Switches the cast page to its description tab. The second divider and the description text
 * become visible, and the works grid and first divider become invisible but keep their space. The
 * tab labels swap colours. PostsTabClickListener does the exact reverse.
 */
package com.obvanix.trailer.ui;

import android.view.View;

import com.obvanix.trailer.R;

class DescriptionTabClickListener implements View.OnClickListener {

    final OneCastInfoActivity activity;

    DescriptionTabClickListener(OneCastInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.firstDividerView.setVisibility(View.INVISIBLE);
        activity.secondDividerView.setVisibility(View.VISIBLE);
        activity.movieGridView.setVisibility(View.INVISIBLE);
        activity.descTextView.setVisibility(View.VISIBLE);
        activity.worksTabView.setTextColor(activity.getResources().getColor(
                R.color.translucentColor));
        activity.descTabView.setTextColor(activity.getResources().getColor(
                R.color.white));
    }

}
