package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * Auth code check; flag "1" means the code is right.
 */
public class QueryExistAuthCodeBean extends BaseBean {
    private String flag;

    public String getFlag() {
        return flag;
    }
}
