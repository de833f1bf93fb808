/*
 * Pairs a paged message list query for one user with a delete by message id. Their view callbacks
 * take MyMsgListBean and DeleteMyMsgBean.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.DeleteMyMsgBean;
import com.garvirio.mobile.android.app.bean.MyMsgListBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface MyMessageContract {
    interface Presenter extends IBasePresenter {
        void queryMsgList(String userId, int page);
        /**
         * Deletion takes only the message id, with no user id alongside it.
         */
        void deleteMyMsg(String msgId);
    }

    interface View extends IBaseView<MyMessageContract.Presenter> {
        void queryMsgListSucess(MyMsgListBean response);
        void deleteMyMsgSucess(DeleteMyMsgBean response);
    }
}
