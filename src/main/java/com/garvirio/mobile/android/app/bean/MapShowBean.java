package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

/**
 * Cars to show on the map.
 */
public class MapShowBean extends BaseBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One car. Coordinates and heading are text.
     */
    public static class DataListBean {
        private String vehicleId;
        private String lpno;
        private String vehicleUse;
        private String isInOrder;
        private String isCurrentOrder;
        private String longitude;
        private String latitude;
        /**
         * heading in degrees
         */
        private String position;
        /**
         * "1" red packet car
         */
        private String envelopesVehicle;

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getLpno() {
            return lpno;
        }

        public void setLpno(String lpno) {
            this.lpno = lpno;
        }

        public String getVehicleUse() {
            return vehicleUse;
        }

        public void setVehicleUse(String vehicleUse) {
            this.vehicleUse = vehicleUse;
        }

        public String getIsInOrder() {
            return isInOrder;
        }

        public void setIsInOrder(String isInOrder) {
            this.isInOrder = isInOrder;
        }

        public String getIsCurrentOrder() {
            return isCurrentOrder;
        }

        public void setIsCurrentOrder(String isCurrentOrder) {
            this.isCurrentOrder = isCurrentOrder;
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

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getEnvelopesVehicle() {
            return envelopesVehicle;
        }

        public void setEnvelopesVehicle(String envelopesVehicle) {
            this.envelopesVehicle = envelopesVehicle;
        }
    }
}
