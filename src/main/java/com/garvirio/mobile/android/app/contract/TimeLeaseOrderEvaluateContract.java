/*
 * Pairs an evaluation View with a Presenter that can load an order's detail by id and post a
 * comment with a bill number, text and a score passed as a string. Each request has its own View
 * callback.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.AddCommentBean;
import com.garvirio.mobile.android.app.bean.OrderDetailBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface TimeLeaseOrderEvaluateContract {
    interface View extends IBaseView<Presenter> {
        void queryOrderDetail(OrderDetailBean bean);

        void addCommentSucess(AddCommentBean bean);
    }

    interface Presenter extends IBasePresenter {
        void queryOrderDetail(String orderId);

        void addComment(String billNumber, String commentStr, String score);
    }
}
