/*
 * Holds the detail reply for one charge order: its number and status, the station and pile, how
 * long it charged and how much energy it drew. It also holds the money parts: cost, discount,
 * pre-deposit and the coupon with its value. Nothing is computed here, so any total shown must be
 * worked out by the caller from these strings.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

/**
 * Detail of one charge order. Amounts are text.
 */
public class ChargeOrderDetailBean extends BaseBean {
    private String orderNo;
    private String status;
    private String stationName;
    private String pileSn;
    private String chargingPeriod;
    private String electricityAmount;
    private String cost;
    private String discount;
    private String preDeposit;
    private String couponId;
    private String couponMoney;
    /**
     * Rows of strings, one inner list per cost line. The size of each inner list comes from the
     * reply and is not checked here, so check it before indexing.
     */
    private List<List<String>> costDetail;

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatus() {
        return status;
    }

    public String getStationName() {
        return stationName;
    }

    public String getPileSn() {
        return pileSn;
    }

    public String getChargingPeriod() {
        return chargingPeriod;
    }

    public String getElectricityAmount() {
        return electricityAmount;
    }

    public String getCost() {
        return cost;
    }

    public String getDiscount() {
        return discount;
    }

    public String getPreDeposit() {
        return preDeposit;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public List<List<String>> getCostDetail() {
        return costDetail;
    }
}
