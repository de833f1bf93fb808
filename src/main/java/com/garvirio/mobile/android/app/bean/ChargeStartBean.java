package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * Reply to starting a charge: the new order.
 */
public class ChargeStartBean extends BaseBean {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
