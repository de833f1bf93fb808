/*
 * Serves the send-car order payment screen: it loads order details, starts a payment, pays the
 * send-car cost and cancels the order. Each method builds a body with PostStringData and sends it
 * through HttpRetrofit's API service. On success each passes the response bean to the matching
 * view callback. The methods do not call one another, so the view decides their order. Failures
 * take BaseObserver's default handling.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.OrderDetailBean;
import com.garvirio.mobile.android.app.bean.PaySendCarCostBean;
import com.garvirio.mobile.android.app.bean.UpdateCancelOrderBean;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.app.contract.SendCarOrderPayContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class SendCarOrderPayPresenter implements SendCarOrderPayContract.Presenter {
    Context context;
    SendCarOrderPayContract.View view;

    public SendCarOrderPayPresenter(Context context, SendCarOrderPayContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryOrderDetail(String orderid) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryOrderDetail(orderid));
        HttpRetrofit.getApiService()
                .queryOrderDetail(requestBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<OrderDetailBean>(context, true) {
                    @Override
                    public void onSuccess(OrderDetailBean bean) {
                        view.queryOrderDetailSucess(bean);
                    }
                });
    }

    @Override
    public void startPayment(String orderId, String payType, String couponRecordId, String isUsePreAmount, String serviceCostPrice) {

        // All five arguments, including serviceCostPrice, are forwarded unchanged as strings. The
        // reply is always parsed as a WeiXinPayCostBean, whatever payType was sent.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.startPayment(orderId, payType, couponRecordId, isUsePreAmount, serviceCostPrice));
        HttpRetrofit.getApiService()
                .startPayment(requestBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<WeiXinPayCostBean>(context, true) {
                    @Override
                    public void onSuccess(WeiXinPayCostBean bean) {
                        view.startPaymentSucess(bean);
                    }
                });
    }

    /**
     * Nothing here blocks a cancel request from overlapping a payment request; if the view sends
     * both, both go out.
     */
    @Override
    public void updateCancelOrder(String orderId, String cancelType) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.updateCancelOrder(orderId, cancelType));
        HttpRetrofit.getApiService()
                .updateCancelOrder(requestBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<UpdateCancelOrderBean>(context, true) {
                    @Override
                    public void onSuccess(UpdateCancelOrderBean bean) {
                        view.updateCancelOrderSucess(bean);
                    }

                    @Override
                    public void onFailure(int retCode, String retMsg, String content, UpdateCancelOrderBean bean) {
                        super.onFailure(retCode, retMsg, content, bean);
                    }
                });
    }

    @Override
    public void paySendCarCost(String orderId, String payType, String couponRecordId, String isUsePreAmount, String flag) {
        // flag is not sent to the server. The observer captures it and passes it back with the
        // bean in paySendCarCostSucess, so the view gets back the same value it passed in.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.paySendCarCost(orderId, payType, couponRecordId, isUsePreAmount));
        HttpRetrofit.getApiService()
                .paySendCarCost(requestBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<PaySendCarCostBean>(context, true) {
                    @Override
                    public void onSuccess(PaySendCarCostBean bean) {
                        view.paySendCarCostSucess(bean, flag);
                    }
                });
    }

    @Override
    public void start() {

    }
}
