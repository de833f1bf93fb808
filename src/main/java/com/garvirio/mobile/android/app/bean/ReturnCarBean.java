package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * Return check. resultCode "00" means the car can be returned.
 */
public class ReturnCarBean extends BaseBean {
    private String resultCode;
    private String checkDetail;
    private String orderNo;
    private String vehicleId;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getCheckDetail() {
        return checkDetail;
    }

    public void setCheckDetail(String checkDetail) {
        this.checkDetail = checkDetail;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
