/*
 * Pairs an order-list View with a Presenter that requests the list by a province string and an int
 * identity, unlike the invoice contract's user id and page.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.TimeLeaseOrderListBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface TimeLeaseOrderContract {

    interface View extends IBaseView<Presenter> {

        void queryMyOrderListSucess(TimeLeaseOrderListBean bean);

    }

    interface Presenter extends IBasePresenter {

        void queryMyOrderList(String province, int identity);
    }
}
