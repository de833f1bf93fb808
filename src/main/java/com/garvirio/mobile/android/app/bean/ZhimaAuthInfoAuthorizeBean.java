package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * Zhima credit authorisation: the page to open.
 */
public class ZhimaAuthInfoAuthorizeBean extends BaseBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
