package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

/**
 * Charging stations near the user.
 */
public class ChargingStationListBean extends BaseBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One station. Coordinates are text.
     */
    public static class DataListBean {
        private String stationId;
        private String stationName;
        private String location;
        private String distance;
        private String openTime;
        private String priceNote;
        private String longitude;
        private String latitude;
        private String dcvacantCount;
        private String dcPileCount;
        private String acvacantCount;
        private String acPileCount;

        public String getStationId() {
            return stationId;
        }

        public void setStationId(String stationId) {
            this.stationId = stationId;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getPriceNote() {
            return priceNote;
        }

        public void setPriceNote(String priceNote) {
            this.priceNote = priceNote;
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

        public String getDcvacantCount() {
            return dcvacantCount;
        }

        public void setDcvacantCount(String dcvacantCount) {
            this.dcvacantCount = dcvacantCount;
        }

        public String getDcPileCount() {
            return dcPileCount;
        }

        public void setDcPileCount(String dcPileCount) {
            this.dcPileCount = dcPileCount;
        }

        public String getAcvacantCount() {
            return acvacantCount;
        }

        public void setAcvacantCount(String acvacantCount) {
            this.acvacantCount = acvacantCount;
        }

        public String getAcPileCount() {
            return acPileCount;
        }

        public void setAcPileCount(String acPileCount) {
            this.acPileCount = acPileCount;
        }
    }
}
