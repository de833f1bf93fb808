package com.garvirio.mobile.android.app.event;

/**
 * Pushed charging message: its type and the order it concerns ("" when the push has none).
 */
public class ChargeingRefreshEvent {

    private String msgType;
    private String orderNo;

    public ChargeingRefreshEvent(String msgType, String orderNo) {
        this.msgType = msgType;
        this.orderNo = orderNo;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
