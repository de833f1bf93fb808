/*
 * Pairs five presenter requests with one view callback each. The requests are a brand product
 * list, a wallet query, car info lookup, payment start and a send-car submission. Each callback
 * takes its own bean.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.CarDetailBean;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.bean.QueryVehBrandProductListAppBean;
import com.garvirio.mobile.android.app.bean.SendCarDetailBean;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface SendCarContract {
    interface Presenter extends IBasePresenter {
        void queryVehBrandProductListApp();
        void queryMyWallet(String userId);
        void queryTimeShairingCarInfo(String carId, String userId);
        /**
         * Takes the same five strings in the same order as startPayment in RechargeContract and
         * SendCarOrderPayContract.
         */
        void startPayment(String payMethodId, String amount, String userId, String total_fee,
                          String body);

        /**
         * Coordinates are doubles with longitude before latitude. The other nine parameters are
         * strings, so province, city, area, description and address can be passed out of order
         * without a compile error.
         */
        void addSendCarInfo(String carId, String couponUserId, String name, String phone,
                            double lng, double lat, String province,String city,String area,String description,String address);
    }

    interface View extends IBaseView<SendCarContract.Presenter> {
        void queryVehBrandProductListAppSucess(QueryVehBrandProductListAppBean response);
        void queryMyWalletSucess(MyWalletBean response);
        void queryTimeShairingCarInfoSucess(CarDetailBean response);
        void startPaymentSucess(WeiXinPayCostBean bean);
        /**
         * Besides the SendCarDetailBean, the callback takes a separate price string that no
         * parameter of addSendCarInfo carries.
         */
        void addSendCarInfoSucess(SendCarDetailBean bean, String price);
    }
}
