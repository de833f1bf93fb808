/*
 * Holds one page of the charge-order list, together with an invoice cost for the whole reply.
 * pageNo and pages tell a caller when the last page is reached; for example, pageNo 3 with pages 3
 * means there is nothing more to load. Each order carries a checked flag that the phone toggles
 * while the user picks orders, separate from the reply data.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

/**
 * One page of charge orders.
 */
public class ChargeOrderListBean extends BaseBean {
    /**
     * Stays 0 when the reply omits it, as Java leaves an unset int at zero.
     */
    private int pageNo;
    private int pages;
    /**
     * Text, not a number, so parse it before any arithmetic.
     */
    private String invoiceCost;
    /**
     * Null when the page has no list; check before iterating.
     */
    private List<DataListBean> dataList;

    public int getPageNo() {
        return pageNo;
    }

    public int getPages() {
        return pages;
    }

    public String getInvoiceCost() {
        return invoiceCost;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String orderNo;
        /**
         * "1" charging, "2" to pay, "3" done
         */
        private String status;
        private String startTime;
        private String endTime;
        private String cost;
        private String chargingPeriod;
        private String electricityAmount;
        /**
         * Picked for an invoice; set on the phone only.
         */
        private boolean isChecked;

        public String getOrderNo() {
            return orderNo;
        }

        public String getStatus() {
            return status;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getCost() {
            return cost;
        }

        public String getChargingPeriod() {
            return chargingPeriod;
        }

        public String getElectricityAmount() {
            return electricityAmount;
        }

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * This is the only mutable field in a row. A fresh row starts false, and this class sends
         * nothing anywhere.
         */
        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
