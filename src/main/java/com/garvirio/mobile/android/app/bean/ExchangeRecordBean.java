/*
 * Holds one page of coin records, with pageNo and pages for paging. Each record gives when it
 * happened, how many coins moved, which way they moved and a note on the kind of record.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

/**
 * One page of coin records.
 */
public class ExchangeRecordBean extends BaseBean {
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
        private String createTime;
        /**
         * credit is text, and its direction comes from transferFlag. For example, credit "5" with
         * flag "1" is 5 coins in; with any other flag it is 5 coins out.
         */
        private String credit;
        /**
         * "1" coins in, any other coins out
         */
        private String transferFlag;
        private String creditTypeNote;

        public String getCreateTime() {
            return createTime;
        }

        public String getCredit() {
            return credit;
        }

        public String getTransferFlag() {
            return transferFlag;
        }

        public String getCreditTypeNote() {
            return creditTypeNote;
        }
    }
}
