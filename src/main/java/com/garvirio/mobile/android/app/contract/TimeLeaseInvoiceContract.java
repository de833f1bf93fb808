/*
 * Pairs an invoice View with a Presenter that requests one page of a user's time-lease orders,
 * with the page chosen by an int number.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.TimeLeaseOrderListBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface TimeLeaseInvoiceContract {

    interface View extends IBaseView<Presenter> {

        void queryMyOrderListSucess(TimeLeaseOrderListBean bean);

    }

    interface Presenter extends IBasePresenter {

        void queryMyOrderList(String userId, int pageNo);
    }
}
