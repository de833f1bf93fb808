/*
 * Carries one score returned by a user query as a String, null until set, with no range check.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

public class QueryUserZhimaScoreBean extends BaseBean {
    private String zhimaScore;

    public String getZhimaScore() {
        return zhimaScore;
    }

    public void setZhimaScore(String zhimaScore) {
        this.zhimaScore = zhimaScore;
    }
}
