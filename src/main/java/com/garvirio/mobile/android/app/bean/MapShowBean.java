/*
 * Holds the cars to draw on the map. Each car gives its plate, its use, whether it is in an order
 * or is the user's current one, its coordinates, its heading and a red packet flag. All values are
 * text, so a marker needs its coordinates and heading parsed before it can be placed and rotated.
 */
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

    /**
     * One car. Coordinates and heading are text.
     */
    public static class DataListBean {
        private String vehicleId;
        private String lpno;
        private String vehicleUse;
        /**
         * These flags are strings, so compare them with equals, not ==.
         */
        private String isInOrder;
        private String isCurrentOrder;
        /**
         * Stored with longitude first; pass each value to the right argument when building a map
         * point.
         */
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

        public String getLpno() {
            return lpno;
        }

        public String getVehicleUse() {
            return vehicleUse;
        }

        public String getIsInOrder() {
            return isInOrder;
        }

        public String getIsCurrentOrder() {
            return isCurrentOrder;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getPosition() {
            return position;
        }

        public String getEnvelopesVehicle() {
            return envelopesVehicle;
        }
    }
}
