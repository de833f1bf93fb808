package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one car, with the rent types it can be booked with.
 */
public class CarDetailBean extends BaseBean {
    private String vehicleId;
    private String vehicleShort;
    private String lpno;
    private String picUrl;
    private String mileage;
    private String maxMileage;
    private String passengerNumber;
    private String serviceLevelName;
    private String distance;
    private String isCharging;
    private String rentPrice;
    private String topPrice;
    private String orderInsuranceTip;
    private String posLatitude;
    private String posLongitude;
    /**
     * Empty until known; the dialog then looks it up from the coordinates.
     */
    private String address = "";
    /**
     * The rent type the user picked.
     */
    private String payWay = "";
    private EnvelopesVehicleDetailBean envelopesVehicleDetailBean;
    private List<RentTypeBean> rentType;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleShort() {
        return vehicleShort;
    }

    public void setVehicleShort(String vehicleShort) {
        this.vehicleShort = vehicleShort;
    }

    public String getLpno() {
        return lpno;
    }

    public void setLpno(String lpno) {
        this.lpno = lpno;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getMaxMileage() {
        return maxMileage;
    }

    public void setMaxMileage(String maxMileage) {
        this.maxMileage = maxMileage;
    }

    public String getPassengerNumber() {
        return passengerNumber;
    }

    public void setPassengerNumber(String passengerNumber) {
        this.passengerNumber = passengerNumber;
    }

    public String getServiceLevelName() {
        return serviceLevelName;
    }

    public void setServiceLevelName(String serviceLevelName) {
        this.serviceLevelName = serviceLevelName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getIsCharging() {
        return isCharging;
    }

    public void setIsCharging(String isCharging) {
        this.isCharging = isCharging;
    }

    public String getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(String rentPrice) {
        this.rentPrice = rentPrice;
    }

    public String getTopPrice() {
        return topPrice;
    }

    public void setTopPrice(String topPrice) {
        this.topPrice = topPrice;
    }

    public String getOrderInsuranceTip() {
        return orderInsuranceTip;
    }

    public void setOrderInsuranceTip(String orderInsuranceTip) {
        this.orderInsuranceTip = orderInsuranceTip;
    }

    public String getPosLatitude() {
        return posLatitude;
    }

    public void setPosLatitude(String posLatitude) {
        this.posLatitude = posLatitude;
    }

    public String getPosLongitude() {
        return posLongitude;
    }

    public void setPosLongitude(String posLongitude) {
        this.posLongitude = posLongitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public EnvelopesVehicleDetailBean getEnvelopesVehicleDetailBean() {
        return envelopesVehicleDetailBean;
    }

    public void setEnvelopesVehicleDetailBean(EnvelopesVehicleDetailBean envelopesVehicleDetailBean) {
        this.envelopesVehicleDetailBean = envelopesVehicleDetailBean;
    }

    public List<RentTypeBean> getRentType() {
        return rentType;
    }

    public void setRentType(List<RentTypeBean> rentType) {
        this.rentType = rentType;
    }

    /**
     * One way to rent the car: a rate id and its description.
     */
    public static class RentTypeBean implements Serializable {
        private String formulaId;
        private String formula;

        public String getFormulaId() {
            return formulaId;
        }

        public void setFormulaId(String formulaId) {
            this.formulaId = formulaId;
        }

        public String getFormula() {
            return formula;
        }

        public void setFormula(String formula) {
            this.formula = formula;
        }
    }
}
