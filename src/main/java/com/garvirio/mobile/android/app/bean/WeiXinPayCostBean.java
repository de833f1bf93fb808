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

    public void setPaymentSystemAttributes(PaymentSystemAttributesBean paymentSystemAttributes) {
        this.paymentSystemAttributes = paymentSystemAttributes;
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
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
