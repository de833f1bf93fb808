/*
 * Holds one page of balance-flow records with paging totals: the record count, the page count, the
 * current page number and the list of entries for that page. Each entry is a MyBalanceBean whose
 * four text fields are set and read through plain accessors.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

public class QueryMyBalanceFlowBean extends BaseBean {
    /**
     * 总记录数
     */
    private int totalRecordNum ;

    /**
     * The int fields default to 0, so an unfilled bean reports zero records and pages rather than
     * null.
     */
    public int getTotalRecordNum() {
        return totalRecordNum;
    }

    public int getPages() {
        return pages;
    }

    public int getPageNo() {
        return pageNo;
    }

    public List<MyBalanceBean> getDataList() {
        return dataList;
    }

    public void setTotalRecordNum(int totalRecordNum) {
        this.totalRecordNum = totalRecordNum;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setDataList(List<MyBalanceBean> dataList) {
        this.dataList = dataList;
    }

    /**总页数**/
    private int pages ;
    /**当前页数**/
    private int pageNo ;
    private List<MyBalanceBean> dataList;

    /**
     * A non-static inner class, so each instance is bound to an enclosing QueryMyBalanceFlowBean
     * and must be created as outer.new MyBalanceBean() from code outside it.
     */
    public class MyBalanceBean{
        /**
         * 消费说明
         */
        private String tradeName;

        public String getTradeName() {
            return tradeName;
        }

        public String getTransferFlag() {
            return transferFlag;
        }

        public String getDetailCost() {
            return detailCost;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setTradeName(String tradeName) {
            this.tradeName = tradeName;
        }

        public void setTransferFlag(String transferFlag) {
            this.transferFlag = transferFlag;
        }

        public void setDetailCost(String detailCost) {
            this.detailCost = detailCost;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * 收支标志
         */
        private String transferFlag;
        /**
         * 消费金额
         */
        private String detailCost;
        /**
         * 消费时间
         */
        private String createTime;
    }
}
