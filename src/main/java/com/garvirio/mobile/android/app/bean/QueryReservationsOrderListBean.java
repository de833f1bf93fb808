/*
 * Holds one page of car shop reservations. Each row gives its type, status, creation and
 * reservation times, vehicle type, shop and cost. status is the only field with a setter, so a
 * row's status can be changed in place without reloading the page, for example set to "3" to show
 * it cancelled.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

/**
 * One page of car shop reservations.
 */
public class QueryReservationsOrderListBean extends BaseBean {
    private int pageNo;
    private int pages;
    private List<DataListBean> dataList;

    public int getPageNo() {
        return pageNo;
    }

    public int getPages() {
        return pages;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String orderNo;
        private String reservationsType;
        /**
         * "1" deposit paid, "2" done, "3" cancelled
         */
        private String status;
        private String createTime;
        private String reservationsTime;
        private String vehicleTypeName;
        private String corpName;
        /**
         * Text, so parse it before any arithmetic.
         */
        private String cost;

        public String getOrderNo() {
            return orderNo;
        }

        public String getReservationsType() {
            return reservationsType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReservationsTime() {
            return reservationsTime;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public String getCorpName() {
            return corpName;
        }

        public String getCost() {
            return cost;
        }
    }
}
