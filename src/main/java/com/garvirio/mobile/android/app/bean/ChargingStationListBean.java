/*
 * Holds the nearby charging stations as a flat list. Each station gives its name, place, distance,
 * opening hours, price note and coordinates. It also gives vacant and total pile counts,
 * separately for DC and AC. Every value is a string, so a caller that compares counts, for example
 * 2 vacant out of 6 DC piles, must parse both first.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

/**
 * Charging stations near the user.
 */
public class ChargingStationListBean extends BaseBean {
    /**
     * Null when the reply has no list; check before iterating.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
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
        /**
         * Counts come in DC and AC pairs of vacant and total. The getter names follow the field
         * names as they stand, including the lower-case v in the vacant ones.
         */
        private String dcvacantCount;
        private String dcPileCount;
        private String acvacantCount;
        private String acPileCount;

        public String getStationId() {
            return stationId;
        }

        public String getStationName() {
            return stationName;
        }

        public String getLocation() {
            return location;
        }

        public String getDistance() {
            return distance;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getPriceNote() {
            return priceNote;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getDcvacantCount() {
            return dcvacantCount;
        }

        public String getDcPileCount() {
            return dcPileCount;
        }

        public String getAcvacantCount() {
            return acvacantCount;
        }

        public String getAcPileCount() {
            return acPileCount;
        }
    }
}
