/*
 * Holds one page of traffic violations. Each one is tied to an order and a plate and gives its
 * time, place, content and fine. The two string flags are independent: one row can be handled yet
 * still have a fine to pay, so check both.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

/**
 * One page of traffic violations.
 */
public class PeccancyListBean extends BaseBean {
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
        private String chargeBillId;
        private String orderNo;
        private String lpno;
        private String peccTime;
        private String peccAddress;
        private String peccContent;
        /**
         * Text, so parse it before adding fines together.
         */
        private String fineFee;
        /**
         * "1" handled
         */
        private String handleStatus;
        /**
         * "1" to pay
         */
        private String status;

        public String getChargeBillId() {
            return chargeBillId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getLpno() {
            return lpno;
        }

        public String getPeccTime() {
            return peccTime;
        }

        public String getPeccAddress() {
            return peccAddress;
        }

        public String getPeccContent() {
            return peccContent;
        }

        public String getFineFee() {
            return fineFee;
        }

        public String getHandleStatus() {
            return handleStatus;
        }

        public String getStatus() {
            return status;
        }
    }
}
