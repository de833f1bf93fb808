package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat SDK's IWXAPI: the calls the app makes to the WeChat app.
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    /** The WeChat app's API level, 0 when it is not installed. */
    int getWXAppSupportAPI();

    boolean isWXAppInstalled();

    /** True if the request was handed to WeChat. */
    boolean sendReq(PayReq req);

    boolean openWXApp();

    /** Hands WeChat's answer that the intent carries to the handler; false if it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
