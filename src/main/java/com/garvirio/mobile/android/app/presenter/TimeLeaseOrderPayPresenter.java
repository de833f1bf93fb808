/*
 * Sends time-lease order payment requests and hands each parsed reply to the view. Every request
 * method builds a body with PostStringData, wraps it with HttpRetrofit.getRequestBody and calls
 * the matching api service endpoint. It then applies SwitchSchedulers.applySchedulers and
 * subscribes a BaseObserver whose onSuccess passes the result to one view callback. The presenter
 * keeps only the context and view given to its constructor, and its calls share no other state, so
 * they need no set order.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.android.httplib.BToast;
import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.OrderDetailBean;
import com.garvirio.mobile.android.app.bean.PayCostBean;
import com.garvirio.mobile.android.app.bean.UpdatePayCostFromCorp;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.app.contract.TimeLeaseOrderPayContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class TimeLeaseOrderPayPresenter implements TimeLeaseOrderPayContract.Presenter {

    /**
     * Set once in the constructor and read inside each onSuccess, so it must still accept calls
     * when a reply arrives after the request method has returned.
     */
    TimeLeaseOrderPayContract.View view;
    /**
     * Given to every BaseObserver and also used for the toast in updatePayCostFromCorp.
     */
    Context context;

    public TimeLeaseOrderPayPresenter(Context context, TimeLeaseOrderPayContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryOrderDetail(String orderId) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryOrderDetail(orderId));
        HttpRetrofit.getApiService().queryOrderDetail(requestBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<OrderDetailBean>(context, true) {
                    @Override
                    public void onSuccess(OrderDetailBean orderDetailBean) {
                        view.queryOrderDetailSucess(orderDetailBean);
                    }
                });
    }

    @Override
    public void payCost(String orderId, String carId, String totalCost,String couponId, String payType,String remark,String discountAmount,String flag) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.payCost( orderId, carId, totalCost,couponId, payType,remark,discountAmount));
        HttpRetrofit.getApiService().payCost(requestBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<PayCostBean>(context, true) {
                    @Override
                    public void onSuccess(PayCostBean result) {
                        view.payCostSucess(result,flag);
                    }
                });
    }

    @Override
    public void startPayment(String businessType, String orderId, String payMoney, String payType,String userId) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.startPayment( businessType, orderId, payMoney, payType,userId));
        HttpRetrofit.getApiService().startPayment(requestBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<WeiXinPayCostBean>(context, true) {
                    @Override
                    public void onSuccess(WeiXinPayCostBean result) {
                        view.startPaymentSucess(result);
                    }
                });
    }

    /**
     * An empty or null remark stops here with a toast, so no request is sent and the view
     * gets no callback.
     */
    @Override
    public void updatePayCostFromCorp(String orderNo, String userId, String cashCost, String remark) {
        if (TextUtils.isEmpty(remark)) {
            BToast.showToast(context, "请输入用车说明");
            return;
        }
        // The fifth value is always the fixed string "0", so callers cannot set it through this
        // method.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.updatePayCostFromCorp( orderNo, userId, cashCost, remark, "0"));
        HttpRetrofit.getApiService().updatePayCostFromCorp(requestBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<UpdatePayCostFromCorp>(context, true) {
                    @Override
                    public void onSuccess(UpdatePayCostFromCorp result) {
                        view.updatePayCostFromCorpSucess(result);
                    }
                });
    }

    /**
     * Does nothing, so no request runs until one of the request methods is called directly.
     */
    @Override
    public void start() {

    }
}
