/*
 * Holds the user's member level as a level code and its display name, both as text.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * The user's member level.
 */
public class QueryUserVipBean extends BaseBean {
    private String vipLevel;
    private String vipName;

    public String getVipLevel() {
        return vipLevel;
    }

    public String getVipName() {
        return vipName;
    }
}
