/*
 * Declares the view and presenter for a goods coupon detail screen that updates a coupon, starts a
 * payment and starts navigation. Only the first two of these calls answer through view callbacks.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.UpdateGoodsCouponBean;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ExchangeGoodsCouponDetailContract {
    //View
    public interface View extends IBaseView<Presenter> {
        /**
         * ticketRelationId is handed back with the result, so the view can match the reply to its
         * coupon.
         */
        void updateGoodsCouponSucess(UpdateGoodsCouponBean result, String ticketRelationId);
        void startPaymentSucess(WeiXinPayCostBean result);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        /**
         * All five arguments are strings, number included, so the order goodsId, userId, type,
         * number, ids must be kept.
         */
        void updateGoodsCoupon(String goodsId, String userId, String type, String number, String ticketRelationIds);
        void startPayment(String userId, String softPrice, String orderType, String payType, String orderIds);
        void nav(double endLat, double endLng, double startLat, double startLng, String endName, String endAddress);
    }
}
