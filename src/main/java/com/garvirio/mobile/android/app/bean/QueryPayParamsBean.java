/*
 * Holds the settings the two payment services need: an app id, secret and merchant id for one, and
 * an app id, private key and notify address for the other. Either group may be null when the reply
 * leaves it out, so check before reading it.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * Payment parameters for WeChat and Alipay.
 */
public class QueryPayParamsBean extends BaseBean {
    private WxDetailBean wxDetail;
    private AlipayDetailBean alipayDetail;

    public WxDetailBean getWxDetail() {
        return wxDetail;
    }

    public AlipayDetailBean getAlipayDetail() {
        return alipayDetail;
    }

    public static class WxDetailBean {
        private String appId;
        private String appSecret;
        private String mchId;

        public String getAppId() {
            return appId;
        }

        public String getAppSecret() {
            return appSecret;
        }

        public String getMchId() {
            return mchId;
        }
    }

    public static class AlipayDetailBean {
        /**
         * This appId is separate from the one in WxDetailBean, even though the name is the same.
         */
        private String appId;
        private String privateKey;
        private String notifyUrl;

        public String getAppId() {
            return appId;
        }

        public String getPrivateKey() {
            return privateKey;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }
    }
}
