package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * The new user after registering.
 */
public class RegistBean extends BaseBean {
    private String token;
    private String userId;
    private String mobile;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
