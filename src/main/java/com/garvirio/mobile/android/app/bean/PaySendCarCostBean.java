package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * Reply to paying the car delivery fee.
 */
public class PaySendCarCostBean extends BaseBean {
    private String payId;
    private String status;

    public String getPayId() {
        return payId;
    }

    public String getStatus() {
        return status;
    }
}
