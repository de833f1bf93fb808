package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

/**
 * One page of charge orders.
 */
public class ChargeOrderListBean extends BaseBean {
    private int pageNo;
    private int pages;
    private String invoiceCost;
    private List<DataListBean> dataList;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public String getInvoiceCost() {
        return invoiceCost;
    }

    public void setInvoiceCost(String invoiceCost) {
        this.invoiceCost = invoiceCost;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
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

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getChargingPeriod() {
            return chargingPeriod;
        }

        public void setChargingPeriod(String chargingPeriod) {
            this.chargingPeriod = chargingPeriod;
        }

        public String getElectricityAmount() {
            return electricityAmount;
        }

        public void setElectricityAmount(String electricityAmount) {
            this.electricityAmount = electricityAmount;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
