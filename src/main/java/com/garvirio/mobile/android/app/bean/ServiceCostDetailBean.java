package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * Detail of one service fee order. Amounts are text.
 */
public class ServiceCostDetailBean extends BaseBean {
    private String orderNo;
    private String type;
    private String status;
    private String createTime;
    private String fromTime;
    private String finishTime;
    private String cost;
    private String balancePaid;
    private String preDeposit;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getBalancePaid() {
        return balancePaid;
    }

    public void setBalancePaid(String balancePaid) {
        this.balancePaid = balancePaid;
    }

    public String getPreDeposit() {
        return preDeposit;
    }

    public void setPreDeposit(String preDeposit) {
        this.preDeposit = preDeposit;
    }
}
