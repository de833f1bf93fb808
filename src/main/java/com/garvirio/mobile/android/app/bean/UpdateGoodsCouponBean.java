package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * Reply to buying a goods coupon: its payment id.
 */
public class UpdateGoodsCouponBean extends BaseBean {
    private String payId;

    public String getPayId() {
        return payId;
    }
}
