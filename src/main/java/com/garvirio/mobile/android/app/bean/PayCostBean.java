package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * Reply to a payment request: the payment id and the order's pay status.
 */
public class PayCostBean extends BaseBean {
    private String payId;
    private String status;

    public String getPayId() {
        return payId;
    }

    public String getStatus() {
        return status;
    }
}
