/*
 * Keeps the tab strip in step with a six-page ViewPager. While paging, it moves and resizes an
 * indicator image under the tabs; on selection, it recolours the six tab labels. It reads and
 * writes shared MainActivity state (offset, indicatorParams, tabWidth, tabTextWidths) and expects
 * tabTextWidths to hold at least six entries.
 */
package com.obvanix.trailer.ui;

import android.support.v4.view.ViewPager;
import android.util.Log;

import com.obvanix.trailer.R;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // offset centres the indicator inside a tab as half of tabWidth minus the indicator's
        // current width, using integer division. For example, tabWidth 181 and width 60 give 60.
        // It is recomputed on each scroll from the width set by the previous call.
        activity.offset = (activity.tabWidth - activity.indicatorImage.getLayoutParams().width) /
                2;
        Log.d("111", position + "--" + positionOffset + "--" + positionOffsetPixels);
        float scale = activity.getResources().getDisplayMetrics().density;

        // The left margin is tabWidth times the page index, plus offset, plus a sixth of the
        // pixels scrolled past that page. For example, position 1 with tabWidth 180, offset 60 and
        // 300 px scrolled gives 50 + 180 + 60 = 290. A position above 5 leaves the margin
        // unchanged.
        if (position == 0) {
            activity.indicatorParams.leftMargin = positionOffsetPixels / 6 + activity.offset;
        } else if (position == 1) {
            activity.indicatorParams.leftMargin = positionOffsetPixels / 6 + activity.tabWidth +
                    activity
                            .offset;
        } else if (position == 2) {
            activity.indicatorParams.leftMargin = positionOffsetPixels / 6 + activity.tabWidth *
                    2 + activity.offset;
        } else if (position == 3) {
            activity.indicatorParams.leftMargin = positionOffsetPixels / 6 + activity.tabWidth *
                    3 + activity.offset;
        } else if (position == 4) {
            activity.indicatorParams.leftMargin = positionOffsetPixels / 6 + activity.tabWidth *
                    4 + activity.offset;
        } else if (position == 5) {
            activity.indicatorParams.leftMargin = positionOffsetPixels / 6 + activity.tabWidth *
                    5 + activity.offset;
        }

        // Between pages p and p+1, the width blends linearly from tabTextWidths[p] to
        // tabTextWidths[p+1] and is truncated to int. For example, widths 100 and 160 at offset
        // 0.5 give 130. On page 5 there is no next entry, so the check keeps the index in range
        // and the width stays as it was.
        if (position < 5) {
            activity.indicatorParams.width = (int) (activity.tabTextWidths[position]
                    + (activity.tabTextWidths[position + 1] - activity.tabTextWidths[position]) *
                    positionOffset);
        }
        // Setting the params again applies the new margin and width to the view.
        activity.indicatorImage.setLayoutParams(activity.indicatorParams);
    }

    @Override
    public void onPageSelected(int position) {
        //将所有TextView的颜色恢复原样
        activity.tabView1.setTextColor(activity.getResources().getColor(R.color.indicator_unselected_color));
        activity.tabView2.setTextColor(activity.getResources().getColor(R.color.indicator_unselected_color));
        activity.tabView3.setTextColor(activity.getResources().getColor(R.color.indicator_unselected_color));
        activity.tabView4.setTextColor(activity.getResources().getColor(R.color.indicator_unselected_color));
        activity.tabView5.setTextColor(activity.getResources().getColor(R.color.indicator_unselected_color));
        activity.tabView6.setTextColor(activity.getResources().getColor(R.color.indicator_unselected_color));

        switch (position) {
            case 0:
                activity.tabView1.setTextColor(activity.getResources().getColor(R.color.indicator_selected_color));
                break;
            case 1:
                activity.tabView2.setTextColor(activity.getResources().getColor(R.color.indicator_selected_color));
                break;
            case 2:
                activity.tabView3.setTextColor(activity.getResources().getColor(R.color.indicator_selected_color));
                break;
            case 3:
                activity.tabView4.setTextColor(activity.getResources().getColor(R.color.indicator_selected_color));
                break;
            case 4:
                activity.tabView5.setTextColor(activity.getResources().getColor(R.color.indicator_selected_color));
                break;
            case 5:
                activity.tabView6.setTextColor(activity.getResources().getColor(R.color.indicator_selected_color));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
