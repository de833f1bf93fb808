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
        private String createTime;
        private String credit;
        /**
         * "1" coins in, any other coins out
         */
        private String transferFlag;
        private String creditTypeNote;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getTransferFlag() {
            return transferFlag;
        }

        public void setTransferFlag(String transferFlag) {
            this.transferFlag = transferFlag;
        }

        public String getCreditTypeNote() {
            return creditTypeNote;
        }

        public void setCreditTypeNote(String creditTypeNote) {
            this.creditTypeNote = creditTypeNote;
        }
    }
}
