/*
 * Holds the result of submitting an order: the new order number and the vehicle deposit, both
 * Strings that stay null until set.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

public class SubmitOrderBean extends BaseBean {
    private String orderNo;
    private String vehicleDeposit;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getVehicleDeposit() {
        return vehicleDeposit;
    }

    public void setVehicleDeposit(String vehicleDeposit) {
        this.vehicleDeposit = vehicleDeposit;
    }
}
