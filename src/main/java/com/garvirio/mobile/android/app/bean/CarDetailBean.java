/*
 * Carries the detail reply for one car: its id, plate and picture, range and seats, level,
 * distance, charging flag, prices, insurance tip, position, and the rent types it offers. Every
 * value is text or a nested bean, and nothing here converts or checks them. address and payWay are
 * the only fields given a start value. address is the only one with a setter, so the phone can
 * fill it in later while the rest stay as received.
 */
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
    /**
     * Latitude and longitude arrive as strings, so callers must parse them before using them as
     * numbers for a map point.
     */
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
    /**
     * Null when the reply has no such object, so check it before reading through it.
     */
    private EnvelopesVehicleDetailBean envelopesVehicleDetailBean;
    /**
     * Null, not an empty list, when the reply gives no rent types. Check for null before
     * iterating.
     */
    private List<RentTypeBean> rentType;

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleShort() {
        return vehicleShort;
    }

    public String getLpno() {
        return lpno;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getMileage() {
        return mileage;
    }

    public String getMaxMileage() {
        return maxMileage;
    }

    public String getPassengerNumber() {
        return passengerNumber;
    }

    public String getServiceLevelName() {
        return serviceLevelName;
    }

    public String getDistance() {
        return distance;
    }

    public String getIsCharging() {
        return isCharging;
    }

    public String getRentPrice() {
        return rentPrice;
    }

    public String getTopPrice() {
        return topPrice;
    }

    public String getOrderInsuranceTip() {
        return orderInsuranceTip;
    }

    public String getPosLatitude() {
        return posLatitude;
    }

    public String getPosLongitude() {
        return posLongitude;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Replaces the empty default. Passing null makes getAddress return null, so a caller that
     * tests only for an empty string would then see null.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getPayWay() {
        return payWay;
    }

    public EnvelopesVehicleDetailBean getEnvelopesVehicleDetailBean() {
        return envelopesVehicleDetailBean;
    }

    public List<RentTypeBean> getRentType() {
        return rentType;
    }

    /**
     * One way to rent the car: a rate id and its description.
     */
    public static class RentTypeBean implements Serializable {
        /**
         * Implementing Serializable lets a rent type be put into an Intent or Bundle. Both fields
         * are plain strings, so nothing more is needed for serialisation.
         */
        private String formulaId;
        private String formula;

        public String getFormulaId() {
            return formulaId;
        }

        public String getFormula() {
            return formula;
        }
    }
}
