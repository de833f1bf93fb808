package com.garvirio.mobile.android.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages of the service centre, as OrderViewPagerAdapter pages them.
 */
public class ServiceCenterViewPagerAdapter extends OrderViewPagerAdapter {

    public ServiceCenterViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
