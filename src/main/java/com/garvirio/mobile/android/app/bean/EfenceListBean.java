/*
 * Wraps a list of EfenceBean records, each holding a fence's id, name, alarm type, status, area
 * type and geometry fields. The list is reached through getEfenceBean and setEfenceBean, not
 * through dataList accessors. Nothing is checked or derived.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

public class EfenceListBean extends BaseBean {
    /**
     * Mapping by field sees the key dataList, while mapping by getter and setter sees the property
     * efenceBean; renaming either side changes which name binds. Null until set, stored by
     * reference.
     */
    private List<EfenceBean> dataList;

    public List<EfenceBean> getEfenceBean() {
        return dataList;
    }

    public void setEfenceBean(List<EfenceBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * The geometry fields sit side by side; which of them apply for a given areaType is not
     * decided here, and none is checked against another.
     */
    public static class EfenceBean {
        private String efenceId;   //电子围栏ID
        private String efenceName;  //电子围栏名称
        private String efenceAlarmType;
        private String efenceStatus;  //电子围栏状态
        /**
         * areaType and circlRadius are primitive ints, so an unset value reads 0, the same as an
         * explicit 0.
         */
        private int areaType;  //区域类型
        private String startPosLong;  //起点经度
        private String startPosLat;  //起点纬度
        private String endPosLong;  //终点经度
        private String endPosLat;  //终点纬度
        private int circlRadius;  //半径
        /**
         * All points share one string whose separator format is not defined here, so splitting it
         * is up to the reader.
         */
        private String posList;  //坐标串

        public String getEfenceId() {
            return efenceId;
        }

        public void setEfenceId(String efenceId) {
            this.efenceId = efenceId;
        }

        public String getEfenceName() {
            return efenceName;
        }

        public void setEfenceName(String efenceName) {
            this.efenceName = efenceName;
        }

        public String getEfenceAlarmType() {
            return efenceAlarmType;
        }

        public void setEfenceAlarmType(String efenceAlarmType) {
            this.efenceAlarmType = efenceAlarmType;
        }

        public String getEfenceStatus() {
            return efenceStatus;
        }

        public void setEfenceStatus(String efenceStatus) {
            this.efenceStatus = efenceStatus;
        }

        public int getAreaType() {
            return areaType;
        }

        public void setAreaType(int areaType) {
            this.areaType = areaType;
        }

        public String getStartPosLong() {
            return startPosLong;
        }

        public void setStartPosLong(String startPosLong) {
            this.startPosLong = startPosLong;
        }

        public String getStartPosLat() {
            return startPosLat;
        }

        public void setStartPosLat(String startPosLat) {
            this.startPosLat = startPosLat;
        }

        public String getEndPosLong() {
            return endPosLong;
        }

        public void setEndPosLong(String endPosLong) {
            this.endPosLong = endPosLong;
        }

        public String getEndPosLat() {
            return endPosLat;
        }

        public void setEndPosLat(String endPosLat) {
            this.endPosLat = endPosLat;
        }

        public int getCirclRadius() {
            return circlRadius;
        }

        public void setCirclRadius(int circlRadius) {
            this.circlRadius = circlRadius;
        }

        public String getPosList() {
            return posList;
        }

        public void setPosList(String posList) {
            this.posList = posList;
        }
    }
}
