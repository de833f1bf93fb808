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

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private String chargeBillId;
        private String orderNo;
        private String lpno;
        private String peccTime;
        private String peccAddress;
        private String peccContent;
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

        public void setChargeBillId(String chargeBillId) {
            this.chargeBillId = chargeBillId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getLpno() {
            return lpno;
        }

        public void setLpno(String lpno) {
            this.lpno = lpno;
        }

        public String getPeccTime() {
            return peccTime;
        }

        public void setPeccTime(String peccTime) {
            this.peccTime = peccTime;
        }

        public String getPeccAddress() {
            return peccAddress;
        }

        public void setPeccAddress(String peccAddress) {
            this.peccAddress = peccAddress;
        }

        public String getPeccContent() {
            return peccContent;
        }

        public void setPeccContent(String peccContent) {
            this.peccContent = peccContent;
        }

        public String getFineFee() {
            return fineFee;
        }

        public void setFineFee(String fineFee) {
            this.fineFee = fineFee;
        }

        public String getHandleStatus() {
            return handleStatus;
        }

        public void setHandleStatus(String handleStatus) {
            this.handleStatus = handleStatus;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
