/*
 * Holds one page of service fee orders: the page number, the page count and that page's rows, each
 * with its bill id, type, status, creation time and cost.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

/**
 * One page of service fee orders.
 */
public class ServiceCostBean extends BaseBean {
    /**
     * Both paging values are ints; for example pageNo 2 with pages 3 leaves one more page after
     * this one.
     */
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
        private String type;
        /**
         * "1" to pay, "2" paid, "3" closed, "4" taken from the deposit
         */
        private String status;
        private String createTime;
        /**
         * Like every row field, cost is a String and must be parsed before it is summed.
         */
        private String cost;

        public String getChargeBillId() {
            return chargeBillId;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCost() {
            return cost;
        }
    }
}
