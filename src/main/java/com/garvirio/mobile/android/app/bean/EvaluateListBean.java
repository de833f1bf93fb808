package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

/**
 * Evaluations of a user.
 */
public class EvaluateListBean extends BaseBean {

    /**
     * One evaluation.
     */
    public static class DataListBean {
    }
}
