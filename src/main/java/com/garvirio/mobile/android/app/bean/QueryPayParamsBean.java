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

    public void setWxDetail(WxDetailBean wxDetail) {
        this.wxDetail = wxDetail;
    }

    public AlipayDetailBean getAlipayDetail() {
        return alipayDetail;
    }

    public void setAlipayDetail(AlipayDetailBean alipayDetail) {
        this.alipayDetail = alipayDetail;
    }

    public static class WxDetailBean {
        private String appId;
        private String appSecret;
        private String mchId;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getAppSecret() {
            return appSecret;
        }

        public void setAppSecret(String appSecret) {
            this.appSecret = appSecret;
        }

        public String getMchId() {
            return mchId;
        }

        public void setMchId(String mchId) {
            this.mchId = mchId;
        }
    }

    public static class AlipayDetailBean {
        private String appId;
        private String privateKey;
        private String notifyUrl;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPrivateKey() {
            return privateKey;
        }

        public void setPrivateKey(String privateKey) {
            this.privateKey = privateKey;
        }

        public String getNotifyUrl() {
            return notifyUrl;
        }

        public void setNotifyUrl(String notifyUrl) {
            this.notifyUrl = notifyUrl;
        }
    }
}
