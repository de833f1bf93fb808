/*
 * Holds the member level reply: one DataListBean per level, with its level code, display name and
 * its lower bound minRange.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

/**
 * Member levels.
 */
public class QueryVipLevelListBean extends BaseBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String vipLevel;
        private String vipName;
        /**
         * Kept as a String like vipLevel, so ordering levels by it needs numeric parsing first.
         */
        private String minRange;

        public String getVipLevel() {
            return vipLevel;
        }

        public String getVipName() {
            return vipName;
        }

        public String getMinRange() {
            return minRange;
        }
    }
}
