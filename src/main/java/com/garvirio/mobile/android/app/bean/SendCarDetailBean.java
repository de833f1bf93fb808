package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * Reply to a car delivery request: the order and its payment id.
 */
public class SendCarDetailBean extends BaseBean {
    private String orderNo;
    private String payId;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayId() {
        return payId;
    }
}
