package com.garvirio.mobile.android.app.event;

/**
 * Pushed order cancellation; msgType "17" is a driver cancel, any other a system cancel.
 */
public class TimeOrderCancelEvent {

    private String msgType;

    public TimeOrderCancelEvent(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgType() {
        return msgType;
    }
}
