/*
 * Declares the view and presenter for loading one charge order's detail by its order id.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.ChargeOrderDetailBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ChargeOrderDetailContract {
    //View
    public interface View extends IBaseView<Presenter> {
        void queryChargeOrderDetailSucess(ChargeOrderDetailBean result);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        /**
         * Returns void; the detail reaches the view as a ChargeOrderDetailBean through
         * queryChargeOrderDetailSucess.
         */
        void queryChargeOrderDetail(String orderId);
    }
}
