/*
 * Data holder wrapping a single ViptaskBean in its viptask property.
 */
package com.android.httplib;

public class BaseBean {

    private ViptaskBean viptask;

    public ViptaskBean getViptask() {
        return viptask;
    }

    public void setViptask(ViptaskBean viptask) {
        this.viptask = viptask;
    }

}
