/*
 * Declares the view and presenter for a paged list of charge orders; its methods match
 * ChargeOrderContract exactly.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.ChargeOrderListBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ChargeInvoiceContract {
    //View
    public interface View extends IBaseView<Presenter> {
        void queryChargeOrderListSucess(ChargeOrderListBean result);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        /**
         * Takes a user id and a page number; the result arrives as a ChargeOrderListBean.
         */
        void queryChargeOrderList(String userId, int page);
    }
}
