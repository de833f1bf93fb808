package com.flyco.tablayout.listener;

/**
 * Stand-in for the FlycoTabLayout library's OnTabSelectListener: told when the user taps a tab.
 */
public interface OnTabSelectListener {

    /** A tap moved the selection to position. */
    void onTabSelect(int position);

    /** A tap on the tab that was already selected. */
    void onTabReselect(int position);
}
