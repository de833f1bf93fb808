/*
 * Holds the update-check reply as text: the needsUpdate code, the newer version's name, where to
 * download it and its release note.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * App update check. needsUpdate is "0" none, "1" optional, "2" forced.
 */
public class AppUpdateBean extends BaseBean {
    private String needsUpdate;
    private String version;
    private String downUrl;
    private String downNote;

    public String getNeedsUpdate() {
        return needsUpdate;
    }

    public String getVersion() {
        return version;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getDownNote() {
        return downNote;
    }
}
