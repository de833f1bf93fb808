/*
 * Holds one time-share rental order as returned for a user query: order and vehicle identity,
 * position, pricing, timing and vehicle-access data, plus a list of return-location entries. Every
 * value except that list is a String with no parsing or validation, so numeric and coordinate
 * values must be converted by the caller, and each one is null until its setter runs. It extends
 * BaseBean and adds no behavior beyond paired getters and setters. These read and write fields
 * directly, so nothing depends on the order of calls.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

/**
 * 分时租赁查询订单实体类<br>
 */
public class QueryTimeShairingCarOrderByUserIdBean extends BaseBean {

    private String orderNo;
    private String retentionTime;
    private String formulaName;
    private String lpno;
    /**
     * The field name is capitalized, unlike every other field here; getLat and setLat still use
     * the usual accessor names.
     */
    private String Lat;
    private String serviceTypeName;
    private String brand;
    /**
     * Capitalized like Lat; setLon depends on its parameter lon differing in case to reach this
     * field.
     */
    private String Lon;
    private String checkVehicle;
    private String macAddress;
    private String pickupType;
    private String product;
    /**
     * The status code is text; compare it with equals, not ==.
     */
    private String status;
    private String vehicleId;
    private String orderInsuranceTip;
    private String currentDirection;
    private String envelopesVehicle;
    private String vehiclePicUrl;
    private String driverPhone;
    private String useCarTime;
    /**
     * The cost is kept as text; convert it before arithmetic, and expect null when no value was
     * set.
     */
    private String useCarCost;
    private String formulaId;
    /**
     * This count is kept as a String, so zero, empty and null are distinct values that a caller
     * must handle.
     */
    private String tdabtCount;
    private String useTime;
    private String blueToothPassword;

    //智能用车场景数据
    private List<String[]> returnLocation;
    public String getOrderInsuranceTip() {
        return orderInsuranceTip;
    }

    public void setOrderInsuranceTip(String orderInsuranceTip) {
        this.orderInsuranceTip = orderInsuranceTip;
    }

    public String getEnvelopesVehicle() {
        return envelopesVehicle;
    }

    public void setEnvelopesVehicle(String envelopesVehicle) {
        this.envelopesVehicle = envelopesVehicle;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this bean; no
     * String[] has a checked length, so test its size before indexing.
     */
    public List<String[]> getReturnLocation() {
        return returnLocation;
    }

    /**
     * Stores the caller's list reference as is; null is accepted and later returned by
     * getReturnLocation.
     */
    public void setReturnLocation(List<String[]> returnLocation) {
        this.returnLocation = returnLocation;
    }

    public String getCheckVehicle() {
        return checkVehicle;
    }

    public void setCheckVehicle(String checkVehicle) {
        this.checkVehicle = checkVehicle;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public String getBlueToothPassword() {
        return blueToothPassword;
    }

    public void setBlueToothPassword(String blueToothPassword) {
        this.blueToothPassword = blueToothPassword;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getTdabtCount() {
        return tdabtCount;
    }

    public void setTdabtCount(String tdabtCount) {
        this.tdabtCount = tdabtCount;
    }

    public String getCurrentDirection() {
        return currentDirection;
    }

    public void setCurrentDirection(String currentDirection) {
        this.currentDirection = currentDirection;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRetentionTime() {
        return retentionTime;
    }

    public void setRetentionTime(String retentionTime) {
        this.retentionTime = retentionTime;
    }

    public String getUseCarTime() {
        return useCarTime;
    }

    public void setUseCarTime(String useCarTime) {
        this.useCarTime = useCarTime;
    }

    public String getUseCarCost() {
        return useCarCost;
    }

    public void setUseCarCost(String useCarCost) {
        this.useCarCost = useCarCost;
    }

    public String getFormulaId() {
        return formulaId;
    }

    public void setFormulaId(String formulaId) {
        this.formulaId = formulaId;
    }

    public String getFormulaName() {
        return formulaName;
    }

    public void setFormulaName(String formulaName) {
        this.formulaName = formulaName;
    }

    public String getLat() {
        return Lat;
    }

    /**
     * The assignment reaches the field without this. only because the parameter lat differs in
     * case from the field Lat; giving both the same name would make it assign the parameter to
     * itself.
     */
    public void setLat(String lat) {
        Lat = lat;
    }

    public String getLon() {
        return Lon;
    }

    /**
     * The same case rule applies as in setLat: the parameter is lon and the field is Lon.
     */
    public void setLon(String lon) {
        Lon = lon;
    }

    public String getVehiclePicUrl() {
        return vehiclePicUrl;
    }

    public void setVehiclePicUrl(String vehiclePicUrl) {
        this.vehiclePicUrl = vehiclePicUrl;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getLpno() {
        return lpno;
    }

    public void setLpno(String lpno) {
        this.lpno = lpno;
    }

    public String getPickupType() {
        return pickupType;
    }

    public void setPickupType(String pickupType) {
        this.pickupType = pickupType;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }
}
