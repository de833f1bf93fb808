/*
 * Holds the detail reply of one service fee order: its number, type and status, three times and
 * three amounts (cost, balance paid, pre-deposit), all as text.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * Detail of one service fee order. Amounts are text.
 */
public class ServiceCostDetailBean extends BaseBean {
    private String orderNo;
    private String type;
    private String status;
    /**
     * The three times are Strings as sent, so ordering them or measuring between them needs
     * parsing first.
     */
    private String createTime;
    private String fromTime;
    private String finishTime;
    private String cost;
    private String balancePaid;
    private String preDeposit;

    public String getOrderNo() {
        return orderNo;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getCost() {
        return cost;
    }

    public String getBalancePaid() {
        return balancePaid;
    }

    public String getPreDeposit() {
        return preDeposit;
    }
}
