/*
 * Supplies the main ViewPager with one fragment per tab. Positions 0 to 5 map to the recommend,
 * hot, coming-soon, film-review, film-news and cast-info fragments, and the count comes from
 * MainActivity.TAB_COUNT.
 */
package com.obvanix.trailer.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class MainPagerAdapter extends FragmentPagerAdapter {
    final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call. FragmentPagerAdapter calls getItem only when its
        // manager holds no fragment for that position.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new RecommendFragment();
                break;
            case 1:
                fragment = new HotFragment();
                break;
            case 2:
                fragment = new ComingSoonFragment();
                break;
            case 3:
                fragment = new FilmReviewFragment();
                break;
            case 4:
                fragment = new FilmNewsFragment();
                break;
            case 5:
                fragment = new CastInfoFragment();
                break;
            default:
                // Any position outside 0 to 5 throws, so TAB_COUNT must not exceed 6.
                throw new IllegalStateException("No fragment at position " + position);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return MainActivity.TAB_COUNT;
    }
}
