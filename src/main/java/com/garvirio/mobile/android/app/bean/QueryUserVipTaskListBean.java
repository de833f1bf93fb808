/*
 * Holds a member-task list reply: dataList carries one DataListBean per task, and each row exposes
 * its id, name, text, icon link and completion flag through getters only.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

/**
 * Member tasks.
 */
public class QueryUserVipTaskListBean extends BaseBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One task row; every field is a String, so hasComplete is compared as text, "1" for done, not
     * as a number.
     */
    public static class DataListBean {
        private String taskId;
        private String taskName;
        private String content;
        private String icon;
        /**
         * "0" open, "1" done
         */
        private String hasComplete;

        public String getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getHasComplete() {
            return hasComplete;
        }
    }
}
