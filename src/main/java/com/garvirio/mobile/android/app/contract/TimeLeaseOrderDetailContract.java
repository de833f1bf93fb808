/*
 * Pairs a detail View with a Presenter that looks up one order by id. The View method shares the
 * presenter's name but takes the result bean instead.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.OrderDetailBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface TimeLeaseOrderDetailContract {

    interface View extends IBaseView<Presenter> {

        void queryOrderDetail(OrderDetailBean bean);

    }

    interface Presenter extends IBasePresenter {

        void queryOrderDetail(String orderId);
    }
}
