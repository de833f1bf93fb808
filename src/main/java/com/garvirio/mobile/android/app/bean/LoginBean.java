package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * The logged-in user, as stored after login.
 */
public class LoginBean extends BaseBean {
    private String token;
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
    private String canCorpPay;
    private String canChargeCorpPay;
    private String zhimaScore;
    private String idCard;
    private String drivingValidTime;
    private String drivingLastFour;
    private String vehicleDeposit;
    private String isVirtualUser;
    private String noPassReason;
    private String growthValue;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMyPic() {
        return myPic;
    }

    public void setMyPic(String myPic) {
        this.myPic = myPic;
    }

    public String getIdPic() {
        return idPic;
    }

    public void setIdPic(String idPic) {
        this.idPic = idPic;
    }

    public String getDrivingPic() {
        return drivingPic;
    }

    public void setDrivingPic(String drivingPic) {
        this.drivingPic = drivingPic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getCanCorpPay() {
        return canCorpPay;
    }

    public void setCanCorpPay(String canCorpPay) {
        this.canCorpPay = canCorpPay;
    }

    public String getCanChargeCorpPay() {
        return canChargeCorpPay;
    }

    public void setCanChargeCorpPay(String canChargeCorpPay) {
        this.canChargeCorpPay = canChargeCorpPay;
    }

    public String getZhimaScore() {
        return zhimaScore;
    }

    public void setZhimaScore(String zhimaScore) {
        this.zhimaScore = zhimaScore;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getDrivingValidTime() {
        return drivingValidTime;
    }

    public void setDrivingValidTime(String drivingValidTime) {
        this.drivingValidTime = drivingValidTime;
    }

    public String getDrivingLastFour() {
        return drivingLastFour;
    }

    public void setDrivingLastFour(String drivingLastFour) {
        this.drivingLastFour = drivingLastFour;
    }

    public String getVehicleDeposit() {
        return vehicleDeposit;
    }

    public void setVehicleDeposit(String vehicleDeposit) {
        this.vehicleDeposit = vehicleDeposit;
    }

    public String getIsVirtualUser() {
        return isVirtualUser;
    }

    public void setIsVirtualUser(String isVirtualUser) {
        this.isVirtualUser = isVirtualUser;
    }

    public String getNoPassReason() {
        return noPassReason;
    }

    public void setNoPassReason(String noPassReason) {
        this.noPassReason = noPassReason;
    }

    public String getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(String growthValue) {
        this.growthValue = growthValue;
    }
}
