/*
 * Holds the ads reply: each entry pairs an id with a picture. The list is null when the reply
 * gives none.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

/**
 * Ads for the app.
 */
public class QueryAdsForAppBean extends BaseBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String adId;
        private String adPic;

        public String getAdId() {
            return adId;
        }

        public String getAdPic() {
            return adPic;
        }
    }
}
