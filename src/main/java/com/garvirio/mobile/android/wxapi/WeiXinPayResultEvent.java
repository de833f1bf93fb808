package com.garvirio.mobile.android.wxapi;

/**
 * Result of a Weixin payment: the flag naming its source and the SDK's errCode (0 is success).
 */
public class WeiXinPayResultEvent {

    private String flag;
    private int errCode;

    public WeiXinPayResultEvent(String flag, int errCode) {
        this.flag = flag;
        this.errCode = errCode;
    }

    public String getFlag() {
        return flag;
    }

    public int getErrCode() {
        return errCode;
    }
}
