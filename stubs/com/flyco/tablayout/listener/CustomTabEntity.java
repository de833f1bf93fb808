package com.flyco.tablayout.listener;

/**
 * Stand-in for the FlycoTabLayout library's CustomTabEntity: one tab of a CommonTabLayout, given
 * by its title.
 */
public interface CustomTabEntity {

    /** Text shown on the tab. */
    String getTabTitle();
}
