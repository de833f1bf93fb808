/*
 * Holds three string values, a parking-fee flag and an efence id and name, each behind a getter
 * and setter pair that stores and returns the reference unchanged.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

public class QueryDistanceBetweenVehicleAndParkingBean extends BaseBean {
    /**
     * 是否需要支付停车费
     */
    private String needParkingFee;

    /**
     * Returns the flag as text; the bean does not interpret it, so comparing it to any value is
     * left to the caller.
     */
    public String getNeedParkingFee() {
        return needParkingFee;
    }

    public void setNeedParkingFee(String needParkingFee) {
        this.needParkingFee = needParkingFee;
    }

    public String getEfenceId() {
        return efenceId;
    }

    public void setEfenceId(String efenceId) {
        this.efenceId = efenceId;
    }

    /**
     * 停车场Id
     */
    private String efenceId;

    public String getEfenceName() {
        return efenceName;
    }

    public void setEfenceName(String efenceName) {
        this.efenceName = efenceName;
    }

    /**
     * 停车场名称
     */
    private String efenceName;
}
