/*
 * Holds one page of invoice applications. Each row gives its time, status, title, value, content
 * and the email it goes to. isTop is not part of the reply and defaults to false, so no row shows
 * a month header until the caller marks it.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

/**
 * One page of invoices applied for.
 */
public class GetInvoiceListBean extends BaseBean {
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
        /**
         * time is text, so grouping rows by month to set isTop means parsing it first.
         */
        private String time;
        /**
         * "0" in progress, "1" issued, "2" refused
         */
        private String status;
        private String invoiceTitle;
        private String value;
        private String content;
        private String email;
        /**
         * First of its month, so it shows the month header; set on the phone only.
         */
        private boolean isTop;

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public String getValue() {
            return value;
        }

        public String getContent() {
            return content;
        }

        public String getEmail() {
            return email;
        }

        public boolean isTop() {
            return isTop;
        }

        public void setTop(boolean top) {
            isTop = top;
        }
    }
}
