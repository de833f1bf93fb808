package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat SDK's WXAPIFactory. The WeChat app and its payment can't be had here:
 * the API answers not installed, and sendReq never hands a request over, so nothing is paid.
 * Only a test sets installed, to make the API answer as an installed WeChat that supports
 * payment; sendReq still returns false.
 */
public class WXAPIFactory {
    /** Test-only switch; main code never sets it. */
    public static boolean installed = false;

    private static final int PAY_SUPPORTED_API = 0x22000001;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api();
    }

    private static class Api implements IWXAPI {

        @Override
        public boolean registerApp(String appId) {
            return installed;
        }

        @Override
        public int getWXAppSupportAPI() {
            return installed ? PAY_SUPPORTED_API : 0;
        }

        @Override
        public boolean isWXAppInstalled() {
            return installed;
        }

        @Override
        public boolean sendReq(PayReq req) {
            return false;
        }

        @Override
        public boolean openWXApp() {
            return false;
        }
    }
}
