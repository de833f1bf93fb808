package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * Ad detail: the title and the page the web view opens.
 */
public class AdDetailBean extends BaseBean {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
