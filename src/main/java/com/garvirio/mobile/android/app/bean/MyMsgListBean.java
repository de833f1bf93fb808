/*
 * Holds one page of the user's messages. msgList feeds MyMessageAdapter, which appends each page,
 * and comparing pageNo with pages tells when no page is left.
 */
package com.garvirio.mobile.android.app.bean;

import com.android.httplib.BaseBean;

import java.util.List;

/**
 * One page of the user's messages.
 */
public class MyMsgListBean extends BaseBean {
    private int pageNo;
    private int pages;
    /**
     * May be null when absent, and MyMessageAdapter.setData would then throw, so check before
     * passing it on.
     */
    private List<MsgListBean> msgList;

    public int getPageNo() {
        return pageNo;
    }

    public int getPages() {
        return pages;
    }

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    /**
     * One message.
     */
    public static class MsgListBean {
        private String title;
        private String content;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
