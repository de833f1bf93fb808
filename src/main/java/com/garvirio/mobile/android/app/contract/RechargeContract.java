/*
 * Pairs an advance-cost submission and a payment start with view callbacks that take PayCostBean
 * and WeiXinPayCostBean.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.PayCostBean;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface RechargeContract {
    interface Presenter extends IBasePresenter {
       void submitAdvanceCost(String amount, String price, String source);
       /**
        * Takes five strings, payMethodId, amount, userId, total_fee and body, in that order.
        */
       void startPayment(String payMethodId, String amount, String userId, String total_fee,
                          String body);
    }

    interface View extends IBaseView<Presenter> {
        /**
         * The callback takes a separate price string next to the bean, with the same name as
         * submitAdvanceCost's price parameter.
         */
        void submitAdvanceCostSucess(PayCostBean bean, String price);

        void startPaymentSucess(WeiXinPayCostBean bean);

    }
}
