/*
 * Pairs a bill lookup, a bill payment and a payment start with view callbacks. Those take
 * ServiceCostDetailBean, PayCostBean and WeiXinPayCostBean.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.PayCostBean;
import com.garvirio.mobile.android.app.bean.ServiceCostDetailBean;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ServiceOrderPayContract {
     interface Presenter extends IBasePresenter {
        void queryMyChargeBill(String id);
        /**
         * The order is couponUserId, userId, payType, tradeCode, total_fee. payType comes before
         * tradeCode, the reverse of paySendCarCost.
         */
        void payChargeBillCost(String couponUserId, String userId, String payType, String tradeCode, String total_fee);

         /**
          * The first parameter is named billId here, where the other startPayment declarations
          * call it payMethodId.
          */
         void startPayment(String billId, String amount, String userId, String total_fee,
                           String body);
    }

     interface View extends IBaseView<ServiceOrderPayContract.Presenter> {
        void queryMyChargeBill(ServiceCostDetailBean response);
        /**
         * The callback takes the total_fee string next to the PayCostBean.
         */
        void payChargeBillCostSucess(PayCostBean response, String total_fee);

         void startPaymentSucess(WeiXinPayCostBean bean);

    }
}
