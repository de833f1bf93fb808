/*
 * Carries a login flag and a tag string, both set once in the constructor and read-only afterward.
 */
package com.garvirio.mobile.android.app.event;

public class MainRefreshEvent {

    private boolean isLogin;
    private String tag;


    public MainRefreshEvent(boolean isLogin, String tag) {
        this.isLogin = isLogin;
        this.tag = tag;
    }

    public boolean isLogin() {
        return isLogin;
    }


    public String getTag() {
        return tag;
    }
}
