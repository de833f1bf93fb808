/*
 * Pairs a payment View with a Presenter that costs an order, updates a pay cost from corp, starts
 * a payment on a chosen channel and reloads order detail by bill number. Each request is answered
 * by its own success callback.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.OrderDetailBean;
import com.garvirio.mobile.android.app.bean.PayCostBean;
import com.garvirio.mobile.android.app.bean.UpdatePayCostFromCorp;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface TimeLeaseOrderPayContract {

    interface View extends IBaseView<Presenter> {

        /**
         * The order code string comes next to the cost bean rather than inside it.
         */
        void payCostSucess(PayCostBean bean,String mCodeOrder);

        void updatePayCostFromCorpSucess(UpdatePayCostFromCorp bean);

        void startPaymentSucess(WeiXinPayCostBean bean);

        void queryOrderDetailSucess(OrderDetailBean bean);
    }

    interface Presenter extends IBasePresenter {


        /**
         * All eight values, including costs and amounts, travel as strings.
         */
        void payCost(String couponId, String orderCode, String orderType, String commodityCode, String totalCost,
                     String amount, String userId, String userPhone);

        void updatePayCostFromCorp(String orderNo, String userId, String cashCost, String remark);

        void startPayment(String payChannel, String code, String json, String scene, String openId);


        void queryOrderDetail(String billNumber);
    }
}
