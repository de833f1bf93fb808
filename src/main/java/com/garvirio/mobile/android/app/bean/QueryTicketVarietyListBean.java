/*
 * Holds the coupon kinds on offer. Each one has an id, name, description and the money,
 * depositMoney and depositCredit amounts. All of these are strings, so a check such as whether a
 * user's coins cover depositCredit needs both values parsed first.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

/**
 * Coupon kinds that can be bought with coins.
 */
public class QueryTicketVarietyListBean extends BaseBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String varietyId;
        private String varietyName;
        private String actDesc;
        private String money;
        private String depositMoney;
        private String depositCredit;

        public String getVarietyId() {
            return varietyId;
        }

        public String getVarietyName() {
            return varietyName;
        }

        public String getActDesc() {
            return actDesc;
        }

        public String getMoney() {
            return money;
        }

        public String getDepositMoney() {
            return depositMoney;
        }

        public String getDepositCredit() {
            return depositCredit;
        }
    }
}
