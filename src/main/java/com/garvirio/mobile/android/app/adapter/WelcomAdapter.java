/*
 * Pages through a fixed list of fragments, returning the fragment at each index.
 */
package com.garvirio.mobile.android.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class WelcomAdapter extends FragmentPagerAdapter {
    private List<Fragment> welcomFragment;

    public WelcomAdapter(FragmentManager fm, List<Fragment> welcomFragment) {
        super(fm);
        this.welcomFragment = welcomFragment;
    }

    @Override
    public Fragment getItem(int i) {
        // The index comes straight from the pager and is used as a list index without any check.
        return welcomFragment.get(i);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing here.
        return welcomFragment != null ? welcomFragment.size() : 0;
    }
}
