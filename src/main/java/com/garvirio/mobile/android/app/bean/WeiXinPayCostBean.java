/*
 * Holds the WeChat prepay reply: paymentSystemAttributes carries the app id, partner id, prepay
 * id, package value, nonce, timestamp and signature that a WeChat pay request is built from.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * WeChat prepay order for the payment.
 */
public class WeiXinPayCostBean extends BaseBean {
    private PaymentSystemAttributesBean paymentSystemAttributes;

    public PaymentSystemAttributesBean getPaymentSystemAttributes() {
        return paymentSystemAttributes;
    }

    /**
     * The fields of a WeChat pay request.
     */
    public static class PaymentSystemAttributesBean {
        private String appid;
        private String partnerid;
        private String prepayId;
        /**
         * JSON key "package"
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * Strings like every field here; this class returns them as received, with no conversion.
         */
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
