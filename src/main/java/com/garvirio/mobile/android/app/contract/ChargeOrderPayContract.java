/*
 * Declares the view and presenter for paying a charge order. The presenter can reload the order
 * detail, record a charge payment, start a payment and record a payment from corp, and each of
 * these four calls is answered by its own view callback.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.ChargeOrderDetailBean;
import com.garvirio.mobile.android.app.bean.PayCostBean;
import com.garvirio.mobile.android.app.bean.UpdatePayCostFromCorp;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ChargeOrderPayContract {
    //View
    public interface View extends IBaseView<Presenter> {
        /**
         * The orderId is carried back with the PayCostBean, so the view knows which order the
         * payment result belongs to.
         */
        void updatePayChargeCost(PayCostBean result, String orderId);
        void startPaymentSucess(WeiXinPayCostBean result);
        void updatePayCostFromCorpSucess(UpdatePayCostFromCorp result);
        void queryChargeOrderDetailSucess(ChargeOrderDetailBean result);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        /**
         * All ten parameters are strings, so the compiler cannot catch a swapped price, card or
         * bank field; callers must keep this order.
         */
        void updatePayChargeCost(String chargeUserId, String userId, String payType, String orderId, String account, String cardType, String cardNo, String price, String bankCode, String bankName);
        void startPayment(String userId, String account, String orderType, String payType, String orderIds);
        /**
         * cashCost is a string rather than a number, so any conversion falls to the implementing
         * presenter.
         */
        void updatePayCostFromCorp(String orderNo, String userId, String cashCost, String remark);
        void queryChargeOrderDetail(String orderId);
    }
}
