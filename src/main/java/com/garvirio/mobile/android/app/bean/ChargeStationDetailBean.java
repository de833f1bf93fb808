/*
 * Holds one charging station's details in a single bean: name, location, opening times, charge
 * texts, coordinates, pile and vacancy counts by kind, and a list of PileListBean records. Counts
 * are ints and coordinates are strings, while distance is an int, so each consumer parses or
 * formats values itself. Nothing computes one field from another; every accessor reads or replaces
 * a single field.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

public class ChargeStationDetailBean extends BaseBean {
    private String stationName;
    private String location;
    /**
     * openTime is kept apart from openTimeStart and openTimeEnd; the class never fills one from
     * the others, so a writer must set each one it needs.
     */
    private String openTime;
    private String openTimeStart;
    private String openTimeEnd;
    private String electricCharge;
    private String serviceCharge;
    private String priceNote;
    private String stationId;
    /**
     * The vacancy and pile counters are independent ints: nothing makes vacantCount equal
     * dcvacantCount plus acvacantCount, or keeps a vacant count at or below its pile count. For
     * example, pileCount 4 with dcPileCount 3 and acPileCount 3 is stored as given.
     */
    private int vacantCount;
    private int dcvacantCount;
    private int acvacantCount;
    private int pileCount;
    private int dcPileCount;
    private int acPileCount;
    /**
     * Coordinates are text while distance is an int; an unset distance reads 0, which cannot be
     * told apart from a real zero.
     */
    private String longitude;
    private String latitude;
    private int distance;

    /**
     * Null until setPileList is called; the list is stored by reference, not copied.
     */
    private List<PileListBean> pileList;

    public String getOpenTimeStart() {
        return openTimeStart;
    }

    public void setOpenTimeStart(String openTimeStart) {
        this.openTimeStart = openTimeStart;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getDcPileCount() {
        return dcPileCount;
    }

    public void setDcPileCount(int dcPileCount) {
        this.dcPileCount = dcPileCount;
    }

    public int getVacantCount() {
        return vacantCount;
    }

    public void setVacantCount(int vacantCount) {
        this.vacantCount = vacantCount;
    }

    public int getDcvacantCount() {
        return dcvacantCount;
    }

    public void setDcvacantCount(int dcvacantCount) {
        this.dcvacantCount = dcvacantCount;
    }

    public int getAcPileCount() {
        return acPileCount;
    }

    public void setAcPileCount(int acPileCount) {
        this.acPileCount = acPileCount;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getPriceNote() {
        return priceNote;
    }

    public void setPriceNote(String priceNote) {
        this.priceNote = priceNote;
    }

    public String getOpenTimeEnd() {
        return openTimeEnd;
    }

    public void setOpenTimeEnd(String openTimeEnd) {
        this.openTimeEnd = openTimeEnd;
    }

    public int getPileCount() {
        return pileCount;
    }

    public void setPileCount(int pileCount) {
        this.pileCount = pileCount;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public int getAcvacantCount() {
        return acvacantCount;
    }

    public void setAcvacantCount(int acvacantCount) {
        this.acvacantCount = acvacantCount;
    }

    public String getElectricCharge() {
        return electricCharge;
    }

    public void setElectricCharge(String electricCharge) {
        this.electricCharge = electricCharge;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<PileListBean> getPileList() {
        return pileList;
    }

    public void setPileList(List<PileListBean> pileList) {
        this.pileList = pileList;
    }

    /**
     * Static nested record for one entry of pileList; unlike CarListBean.DataListBean it does not
     * implement Serializable, so it cannot go through Java serialization the way that class can.
     */
    public static class PileListBean {
        private String chargerSn;
        /**
         * Status and type values are plain strings; no set of allowed values is enforced here, so
         * any check of them is left to callers.
         */
        private String chargerStatus;
        private String chargingGunId;
        private String chargeStatus;
        private String chargerType;
        private String plugStatus;
        /**
         * capacity is also text, so callers parse it if they need a number.
         */
        private String capacity;

        public String getChargerSn() {
            return chargerSn;
        }

        public void setChargerSn(String chargerSn) {
            this.chargerSn = chargerSn;
        }

        public String getChargerStatus() {
            return chargerStatus;
        }

        public void setChargerStatus(String chargerStatus) {
            this.chargerStatus = chargerStatus;
        }

        public String getChargingGunId() {
            return chargingGunId;
        }

        public void setChargingGunId(String chargingGunId) {
            this.chargingGunId = chargingGunId;
        }

        public String getChargeStatus() {
            return chargeStatus;
        }

        public void setChargeStatus(String chargeStatus) {
            this.chargeStatus = chargeStatus;
        }

        public String getChargerType() {
            return chargerType;
        }

        public void setChargerType(String chargerType) {
            this.chargerType = chargerType;
        }

        public String getPlugStatus() {
            return plugStatus;
        }

        public void setPlugStatus(String plugStatus) {
            this.plugStatus = plugStatus;
        }

        public String getCapacity() {
            return capacity;
        }

        public void setCapacity(String capacity) {
            this.capacity = capacity;
        }
    }
}
