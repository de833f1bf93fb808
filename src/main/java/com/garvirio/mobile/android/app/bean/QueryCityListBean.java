/*
 * Wraps a list of city entries, each pairing an index letter, an id and a name with centre
 * coordinates. The outer bean only stores and returns the list reference. Each entry gets its
 * three main values from its constructor, while the coordinates are filled later through setters
 * or the public fields.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

public class QueryCityListBean extends BaseBean {
    private List<CityTreeFirstLetterInfo> dataList;

    public List<CityTreeFirstLetterInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<CityTreeFirstLetterInfo> dataList) {
        this.dataList = dataList;
    }

    public static class CityTreeFirstLetterInfo {
        /**
         * This is the only constructor, so every entry needs the letter, id and name up front; the
         * coordinates keep their defaults until set.
         */
        public CityTreeFirstLetterInfo(String cityCharacter, String cityId, String cityName) {
            this.cityCharacter = cityCharacter;
            this.cityId = cityId;
            this.cityName = cityName;
        }

        public String getCityCenterLon() {
            return cityCenterLon;
        }

        public void setCityCenterLon(String cityCenterLon) {
            this.cityCenterLon = cityCenterLon;
        }

        public String getCityCenterLat() {
            return cityCenterLat;
        }

        public void setCityCenterLat(String cityCenterLat) {
            this.cityCenterLat = cityCenterLat;
        }

        public String getCityCharacter() {
            return cityCharacter;
        }

        public void setCityCharacter(String cityCharacter) {
            this.cityCharacter = cityCharacter;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        /**
         * 城市首字母
         */
        public String cityCharacter;
        /**
         * 城市ID
         */
        public String cityId;
        /**
         * 城市名称
         */
        public String cityName;

        /**
         * Starts as an empty string rather than null, so callers reading it before a set get ""
         * and need no null check.
         */
        public String cityCenterLon = "";
        public String cityCenterLat = "";
    }
}
