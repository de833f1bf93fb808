/*
 * Holds the rights of the member levels as one flat list. Each right names its vipLevel, so a
 * caller filters on that string, for example against QueryUserVipBean's vipLevel, to show one
 * level's rights.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

/**
 * Rights of the member levels.
 */
public class QueryUserVipRightListBean extends BaseBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String vipLevel;
        private String rightName;
        private String content;
        private String icon;

        public String getVipLevel() {
            return vipLevel;
        }

        public String getRightName() {
            return rightName;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }
    }
}
