/*
 * Holds the user record returned at login: the session token, identity and profile, pictures of
 * the verification documents, review status, payment permissions, deposit and growth value. Every
 * field is text with only a getter, so nothing on the phone changes it, and new values need a new
 * reply. Flags such as canCorpPay and isVirtualUser are strings, so callers compare them as text,
 * not as booleans.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * The logged-in user, as stored after login.
 */
public class LoginBean extends BaseBean {
    private String token;
    /**
     * userId and id are separate fields, and nothing here ties one to the other.
     */
    private String userId;
    private String mobile;
    private String nickName;
    private String realName;
    private String headImage;
    private String id;
    private String myPic;
    private String idPic;
    private String drivingPic;
    private String status;
    private String invitationCode;
    /**
     * canCorpPay and canChargeCorpPay are independent flags, so checking one says nothing about
     * the other.
     */
    private String canCorpPay;
    private String canChargeCorpPay;
    private String zhimaScore;
    private String idCard;
    private String drivingValidTime;
    private String drivingLastFour;
    private String vehicleDeposit;
    private String isVirtualUser;
    private String noPassReason;
    /**
     * Text, so parse it before any arithmetic or comparison.
     */
    private String growthValue;

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealName() {
        return realName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getId() {
        return id;
    }

    public String getMyPic() {
        return myPic;
    }

    public String getIdPic() {
        return idPic;
    }

    public String getDrivingPic() {
        return drivingPic;
    }

    public String getStatus() {
        return status;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getCanCorpPay() {
        return canCorpPay;
    }

    public String getCanChargeCorpPay() {
        return canChargeCorpPay;
    }

    public String getZhimaScore() {
        return zhimaScore;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getDrivingValidTime() {
        return drivingValidTime;
    }

    public String getDrivingLastFour() {
        return drivingLastFour;
    }

    public String getVehicleDeposit() {
        return vehicleDeposit;
    }

    public String getIsVirtualUser() {
        return isVirtualUser;
    }

    public String getNoPassReason() {
        return noPassReason;
    }

    public String getGrowthValue() {
        return growthValue;
    }
}
