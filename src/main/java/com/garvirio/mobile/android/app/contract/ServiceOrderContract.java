/*
 * Pairs a paged charge bill list query with a callback that takes ServiceCostBean.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.ServiceCostBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ServiceOrderContract {
    interface Presenter extends IBasePresenter {
        /**
         * Takes a user id, a clienType string and an int pageNum, in that order.
         */
        void queryMyChargeBillList(String userId, String clienType, int pageNum);
    }

    interface View extends IBaseView<ServiceOrderContract.Presenter> {
        void queryMyChargeBillListSucess(ServiceCostBean response);

    }
}
