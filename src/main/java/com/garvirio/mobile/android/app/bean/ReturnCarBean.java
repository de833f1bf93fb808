/*
 * Holds a return-car check reply: the check result, its detail text, and the order and car the
 * check was made for.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * Return check. resultCode "00" means the car can be returned.
 */
public class ReturnCarBean extends BaseBean {
    /**
     * Compared as text, so "00" and "0" are different codes.
     */
    private String resultCode;
    private String checkDetail;
    private String orderNo;
    private String vehicleId;

    public String getResultCode() {
        return resultCode;
    }

    public String getCheckDetail() {
        return checkDetail;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getVehicleId() {
        return vehicleId;
    }
}
