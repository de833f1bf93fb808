/*
 * Pairs order cancel, order detail, cost payment and payment start requests with view callbacks.
 * Those take OrderDetailBean, UpdateCancelOrderBean, PaySendCarCostBean and WeiXinPayCostBean.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.OrderDetailBean;
import com.garvirio.mobile.android.app.bean.PaySendCarCostBean;
import com.garvirio.mobile.android.app.bean.UpdateCancelOrderBean;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

/*
        MVP 契约类
 **/

public interface SendCarOrderPayContract {
     interface Presenter extends IBasePresenter {
         void updateCancelOrder(String userId, String sourceId);
         void queryOrderDetail(String userId);
         /**
          * The order here is couponUserId, userId, tradeCode, payType, total_fee.
          * payChargeBillCost in ServiceOrderPayContract places payType before tradeCode instead.
          */
         void paySendCarCost(String couponUserId,String userId,String tradeCode  ,String payType,String total_fee);

         void startPayment(String payMethodId, String amount, String userId, String total_fee,
                           String body);
    }

     interface View extends IBaseView<SendCarOrderPayContract.Presenter> {
         void queryOrderDetailSucess(OrderDetailBean response);
        void updateCancelOrderSucess(UpdateCancelOrderBean response);
        /**
         * The callback takes a price string next to the bean.
         */
        void paySendCarCostSucess(PaySendCarCostBean response, String price);

        void startPaymentSucess(WeiXinPayCostBean bean);
    }
}
