/*
 * Backs a ViewPager with a fragment list given by the caller. The list is kept by reference, not
 * copied, so getCount and getItem read whatever it holds when the pager asks.
 */
package com.garvirio.mobile.android.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over the tab fragments in list order; page i is fragments.get(i).
 */
public class OrderViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public OrderViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // A null list makes getCount throw on the pager's first call.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
