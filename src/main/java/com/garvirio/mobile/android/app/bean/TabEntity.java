package com.garvirio.mobile.android.app.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab for the CommonTabLayout rows of the tabbed screens.
 */
public class TabEntity implements CustomTabEntity {
    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
