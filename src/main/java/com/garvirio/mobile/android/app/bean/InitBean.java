/*
 * Holds string settings and three string lists in one bean, with a getter and setter for every
 * field and no other logic. The keys come in two prefixed groups, wlcx_ and ecex_, which share the
 * suffixes share_ios, share_android, dclc, lxwm and yhxy; wlcx_ has one more key, wlcx_yybzjtkxz,
 * with no ecex_ counterpart. Every value starts null until its setter is called.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

public class InitBean extends BaseBean {

    /**
     * The underscored names are kept as is in both fields and accessors (getWlcx_dclc, not
     * getWlcxDclc); if the bean is filled by matching names, those underscored forms are the keys,
     * so renaming them to camelCase would stop them binding.
     */
    private String wlcx_yybzjtkxz;
    private String wlcx_share_ios;
    private String wlcx_share_android;
    private String wlcx_dclc;
    private String wlcx_lxwm;
    private String wlcx_yhxy;
    private String ecex_share_ios;
    private String ecex_share_android;
    private String ecex_dclc;
    private String ecex_lxwm;
    private String ecex_yhxy;
    private String vipRuleUrl;
    /**
     * coinsForCoupon and touringCarAdvancePayment hold numbers as text; nothing here checks that
     * they parse, so a caller using Integer.parseInt or Double.parseDouble must handle
     * NumberFormatException.
     */
    private String coinsForCoupon;
    private String touringCarAdvancePayment;
    private String invitationCodeUrl;
    /**
     * Phone values are plain strings with no format enforced.
     */
    private String rescuePhone;
    private String platformCustomerPhone;
    /**
     * The three lists are null until set; each setter stores the given list itself, so later
     * changes to it show through the matching getter, and callers must tell null apart from an
     * empty list.
     */
    private List<String> reassignmentList;
    private List<String> passengerCancelList;
    private List<String> serviceComments;
    /**
     * shopDetailHtml and shopTicket are stored exactly as given, as raw strings.
     */
    private String shopDetailHtml;
    private String shopTicket;

    public String getVipRuleUrl() {
        return vipRuleUrl;
    }

    public void setVipRuleUrl(String vipRuleUrl) {
        this.vipRuleUrl = vipRuleUrl;
    }

    public String getShopTicket() {
        return shopTicket;
    }

    public void setShopTicket(String shopTicket) {
        this.shopTicket = shopTicket;
    }

    public String getShopDetailHtml() {
        return shopDetailHtml;
    }

    public void setShopDetailHtml(String shopDetailHtml) {
        this.shopDetailHtml = shopDetailHtml;
    }

    public String getInvitationCodeUrl() {
        return invitationCodeUrl;
    }

    public void setInvitationCodeUrl(String invitationCodeUrl) {
        this.invitationCodeUrl = invitationCodeUrl;
    }

    public String getRescuePhone() {
        return rescuePhone;
    }

    public void setRescuePhone(String rescuePhone) {
        this.rescuePhone = rescuePhone;
    }

    public String getCoinsForCoupon() {
        return coinsForCoupon;
    }

    public void setCoinsForCoupon(String coinsForCoupon) {
        this.coinsForCoupon = coinsForCoupon;
    }

    public String getTouringCarAdvancePayment() {
        return touringCarAdvancePayment;
    }

    public void setTouringCarAdvancePayment(String touringCarAdvancePayment) {
        this.touringCarAdvancePayment = touringCarAdvancePayment;
    }

    public String getEcex_dclc() {
        return ecex_dclc;
    }

    public void setEcex_dclc(String ecex_dclc) {
        this.ecex_dclc = ecex_dclc;
    }

    public String getEcex_lxwm() {
        return ecex_lxwm;
    }

    public void setEcex_lxwm(String ecex_lxwm) {
        this.ecex_lxwm = ecex_lxwm;
    }

    public String getEcex_share_android() {
        return ecex_share_android;
    }

    public void setEcex_share_android(String ecex_share_android) {
        this.ecex_share_android = ecex_share_android;
    }

    public String getEcex_share_ios() {
        return ecex_share_ios;
    }

    public void setEcex_share_ios(String ecex_share_ios) {
        this.ecex_share_ios = ecex_share_ios;
    }

    public String getEcex_yhxy() {
        return ecex_yhxy;
    }

    public void setEcex_yhxy(String ecex_yhxy) {
        this.ecex_yhxy = ecex_yhxy;
    }

    public String getWlcx_dclc() {
        return wlcx_dclc;
    }

    public void setWlcx_dclc(String wlcx_dclc) {
        this.wlcx_dclc = wlcx_dclc;
    }

    public String getWlcx_lxwm() {
        return wlcx_lxwm;
    }

    public void setWlcx_lxwm(String wlcx_lxwm) {
        this.wlcx_lxwm = wlcx_lxwm;
    }

    public String getWlcx_share_android() {
        return wlcx_share_android;
    }

    public void setWlcx_share_android(String wlcx_share_android) {
        this.wlcx_share_android = wlcx_share_android;
    }

    public String getWlcx_share_ios() {
        return wlcx_share_ios;
    }

    public void setWlcx_share_ios(String wlcx_share_ios) {
        this.wlcx_share_ios = wlcx_share_ios;
    }

    public String getWlcx_yhxy() {
        return wlcx_yhxy;
    }

    public void setWlcx_yhxy(String wlcx_yhxy) {
        this.wlcx_yhxy = wlcx_yhxy;
    }

    public String getWlcx_yybzjtkxz() {
        return wlcx_yybzjtkxz;
    }

    public void setWlcx_yybzjtkxz(String wlcx_yybzjtkxz) {
        this.wlcx_yybzjtkxz = wlcx_yybzjtkxz;
    }

    public String getPlatformCustomerPhone() {
        return platformCustomerPhone;
    }

    public void setPlatformCustomerPhone(String platformCustomerPhone) {
        this.platformCustomerPhone = platformCustomerPhone;
    }

    public List<String> getReassignmentList() {
        return reassignmentList;
    }

    public void setReassignmentList(List<String> reassignmentList) {
        this.reassignmentList = reassignmentList;
    }

    public List<String> getPassengerCancelList() {
        return passengerCancelList;
    }

    public void setPassengerCancelList(List<String> passengerCancelList) {
        this.passengerCancelList = passengerCancelList;
    }

    public List<String> getServiceComments() {
        return serviceComments;
    }

    public void setServiceComments(List<String> serviceComments) {
        this.serviceComments = serviceComments;
    }
}
