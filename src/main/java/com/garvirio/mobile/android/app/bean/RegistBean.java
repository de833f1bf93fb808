/*
 * Holds the register reply: the token, user id and mobile of the account just created, read
 * through getters only.
 */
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

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }
}
