/*
 * Holds one charging record as twelve String fields, each with a getter and setter and no other
 * logic. Every value, including the voltage, current, time and energy readings, is kept as text,
 * so callers parse and validate it.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

public class ElePileBean extends BaseBean {

    /**
     * chargerType, stationId, chargingGunId and chargerSn share names with fields of
     * ChargeStationDetailBean and its PileListBean; as all are Strings, matching them across the
     * beans is a String.equals comparison, which is case and whitespace sensitive.
     */
    private String chargerType;
    private String stationId;
    private String chargingGunId;
    /**
     * chargedEnd is a String, not a boolean, so any test of it compares text.
     */
    private String chargedEnd;
    private String orderNum;
    private String chargerSn;
    private String chargingVoltage;
    private String chargingCurrent;
    private String chargedTip;
    private String chargedTime;
    private String chargedEQ;
    /**
     * chargedSchedule, like the other readings, is unchecked text; no range is enforced.
     */
    private String chargedSchedule;

    public String getChargerType() {
        return chargerType;
    }

    public void setChargerType(String chargerType) {
        this.chargerType = chargerType;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getChargingGunId() {
        return chargingGunId;
    }

    public void setChargingGunId(String chargingGunId) {
        this.chargingGunId = chargingGunId;
    }

    public String getChargedEnd() {
        return chargedEnd;
    }

    public void setChargedEnd(String chargedEnd) {
        this.chargedEnd = chargedEnd;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getChargerSn() {
        return chargerSn;
    }

    public void setChargerSn(String chargerSn) {
        this.chargerSn = chargerSn;
    }

    public String getChargingVoltage() {
        return chargingVoltage;
    }

    public void setChargingVoltage(String chargingVoltage) {
        this.chargingVoltage = chargingVoltage;
    }

    public String getChargingCurrent() {
        return chargingCurrent;
    }

    public void setChargingCurrent(String chargingCurrent) {
        this.chargingCurrent = chargingCurrent;
    }

    public String getChargedTip() {
        return chargedTip;
    }

    public void setChargedTip(String chargedTip) {
        this.chargedTip = chargedTip;
    }

    public String getChargedTime() {
        return chargedTime;
    }

    public void setChargedTime(String chargedTime) {
        this.chargedTime = chargedTime;
    }

    public String getChargedEQ() {
        return chargedEQ;
    }

    public void setChargedEQ(String chargedEQ) {
        this.chargedEQ = chargedEQ;
    }

    public String getChargedSchedule() {
        return chargedSchedule;
    }

    public void setChargedSchedule(String chargedSchedule) {
        this.chargedSchedule = chargedSchedule;
    }
}
