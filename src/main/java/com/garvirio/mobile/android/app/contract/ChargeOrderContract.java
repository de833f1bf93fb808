/*
 * Declares the view and presenter for loading a user's charge orders a page at a time.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.ChargeOrderListBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ChargeOrderContract {
    //View
    public interface View extends IBaseView<Presenter> {
        void queryChargeOrderListSucess(ChargeOrderListBean result);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        /**
         * Returns void, so the page reaches the view only when its success callback runs with a
         * ChargeOrderListBean.
         */
        void queryChargeOrderList(String userId, int page);
    }
}
