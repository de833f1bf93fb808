/*
 * Describes a page of listing entries: the outer bean holds paging counters and a list of nested
 * DataListBean records. Each record holds one entry's listing fields, an optional
 * EnvelopesVehicleDetailBean and a list of CarDetailBean.RentTypeBean. Both the outer and the
 * nested class implement Serializable, so an instance can pass whole through Java serialization as
 * long as every object reachable from it is serializable too. No method derives or checks
 * anything; each accessor reads or replaces one field.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping fields changes it, and data serialized before such a change no longer deserializes.
 */
public class CarListBean extends BaseBean implements Serializable {

    /**
     * The paging counters are plain ints with no link enforced between them; an instance that is
     * never filled reads 0 for each.
     */
    private int totalRecordNum;
    private int pages;
    private int pageNo;
    /**
     * Null until set; setDataList keeps the caller's list itself rather than a copy, so later
     * changes to that list show through getDataList.
     */
    private List<DataListBean> dataList;

    public int getTotalRecordNum() {
        return totalRecordNum;
    }

    public void setTotalRecordNum(int totalRecordNum) {
        this.totalRecordNum = totalRecordNum;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static nested class, so it can be created and serialized without an outer CarListBean; like
     * the outer class it declares no serialVersionUID.
     */
    public static class DataListBean implements Serializable {


        /**
         * Serializing an entry also serializes this object, which works because
         * EnvelopesVehicleDetailBean implements Serializable; null is allowed and simply written
         * as null.
         */
        private EnvelopesVehicleDetailBean envelopesVehicleDetail;

        public EnvelopesVehicleDetailBean getEnvelopesVehicleDetail() {
            return envelopesVehicleDetail;
        }

        public void setEnvelopesVehicleDetail(EnvelopesVehicleDetailBean envelopesVehicleDetail) {
            this.envelopesVehicleDetail = envelopesVehicleDetail;
        }

        private String vehicleId;
        private String vehicleShort;
        /**
         * Distance, coordinates, mileage and prices are stored as text; nothing here checks that
         * they parse as numbers, so callers convert them and handle failures.
         */
        private String distance;
        private String lpno;
        private String color;
        private String picUrl;
        private String latitude;
        private String longitude;
        private String serviceLevelId;
        private String serviceLevelName;
        /**
         * Starts as an empty string instead of null, so length() or equals on a fresh entry does
         * not throw; setAddress(null) still puts null back.
         */
        private String address = "";
        private String maxMileage;
        private String passengerNumber;
        private String mileage;
        private String isCharging;
        private String sendCost;
        private String orderInsuranceTip;
        /**
         * Same non-null empty default as address.
         */
        private String payWay = "";
        /**
         * A boxed Boolean that starts true; setExpanded(null) is accepted, and unboxing
         * getExpanded() into a boolean then throws NullPointerException.
         */
        private Boolean isExpanded = true;
        private String rentPrice;
        private String topPrice;
        /**
         * Reuses CarDetailBean's nested rent-type class; for Java serialization of the entry to
         * succeed, the list and each of its elements must be serializable as well.
         */
        private List<CarDetailBean.RentTypeBean> rentType;

        public String getTopPrice() {
            return topPrice;
        }

        public void setTopPrice(String topPrice) {
            this.topPrice = topPrice;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIsCharging() {
            return isCharging;
        }

        public void setIsCharging(String isCharging) {
            this.isCharging = isCharging;
        }

        public String getOrderInsuranceTip() {
            return orderInsuranceTip;
        }

        public void setOrderInsuranceTip(String orderInsuranceTip) {
            this.orderInsuranceTip = orderInsuranceTip;
        }

        public String getPayWay() {
            return payWay;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public Boolean getExpanded() {
            return isExpanded;
        }

        public void setExpanded(Boolean expanded) {
            isExpanded = expanded;
        }

        public String getSendCost() {
            return sendCost;
        }

        public void setSendCost(String sendCost) {
            this.sendCost = sendCost;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getRentPrice() {
            return rentPrice;
        }

        public void setRentPrice(String rentPrice) {
            this.rentPrice = rentPrice;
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

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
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

        public String getServiceLevelId() {
            return serviceLevelId;
        }

        public void setServiceLevelId(String serviceLevelId) {
            this.serviceLevelId = serviceLevelId;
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


        public List<CarDetailBean.RentTypeBean> getRentType() {
            return rentType;
        }

        public void setRentType(List<CarDetailBean.RentTypeBean> rentType) {
            this.rentType = rentType;
        }


    }

}
