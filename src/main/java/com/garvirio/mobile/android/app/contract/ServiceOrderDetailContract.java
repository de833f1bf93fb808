/*
 * Pairs a single charge bill lookup by id with a view method that takes ServiceCostDetailBean.
 * That view method has the same name as the presenter request.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.ServiceCostDetailBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ServiceOrderDetailContract {
    interface Presenter extends IBasePresenter {
        void queryMyChargeBill(String id);
    }

    interface View extends IBaseView<ServiceOrderDetailContract.Presenter> {
        void queryMyChargeBill(ServiceCostDetailBean response);

    }
}
