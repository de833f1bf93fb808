/*
 * Drives the charge-order payment screen with four independent network calls: load order detail,
 * update the payable cost, start a payment, and submit a cost update with a remark. Each call
 * builds a body with PostStringData, posts it through the shared API service and forwards the
 * parsed bean to a matching view callback. The presenter keeps no state between calls, so the view
 * decides their order. Only updatePayCostFromCorp checks its input before sending.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.android.httplib.BToast;
import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.ChargeOrderDetailBean;
import com.garvirio.mobile.android.app.bean.PayCostBean;
import com.garvirio.mobile.android.app.bean.UpdatePayCostFromCorp;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.app.contract.ChargeOrderPayContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class ChargeOrderPayPresenter implements ChargeOrderPayContract.Presenter {

    @Override
    public void start() {

    }

    ChargeOrderPayContract.View view;
    Context context;

    public ChargeOrderPayPresenter(Context context,ChargeOrderPayContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryChargeOrderDetail(String orderId) {
        // Same request and callback as ChargeOrderDetailPresenter.queryChargeOrderDetail. Here the
        // result goes to this screen's view.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryChargeOrderDetail(orderId));
        HttpRetrofit.getApiService().queryChargeOrderDetail(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<ChargeOrderDetailBean>(context,true){
            @Override
            public void onSuccess(ChargeOrderDetailBean bean) {
                view.queryChargeOrderDetailSucess(bean);
            }
        });
    }

    @Override
    public void updatePayChargeCost(String carId, String code, String total, String totalPwr, String orderFee, String leaseOrderId, String couponId, String payType, String recordId, String flag) {
        // the last two values go to the request in swapped order
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.updatePayChargeCost(carId, code, total, totalPwr, orderFee, leaseOrderId, couponId, recordId, payType));
        // The flag parameter is not part of the request body.
        HttpRetrofit.getApiService().updatePayChargeCost(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<PayCostBean>(context,true){
            @Override
            public void onSuccess(PayCostBean bean) {
                // The flag captured from the call is handed back unchanged with the result. This
                // pairs each response with the flag the caller passed, even though the server
                // never sees it.
                view.updatePayChargeCost(bean,flag);
            }
        });
    }

    @Override
    public void startPayment(String carId, String token, String payFee, String payType, String recordId) {
        // The five arguments reach the builder in the same order they arrive. The response is
        // parsed as WeiXinPayCostBean.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.startPayment(carId, token, payFee, payType, recordId));
        HttpRetrofit.getApiService().startPayment(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<WeiXinPayCostBean>(context,true){
            @Override
            public void onSuccess(WeiXinPayCostBean bean) {
                view.startPaymentSucess(bean);
            }
        });
    }

    @Override
    public void updatePayCostFromCorp(String orderNo, String userId, String cashCost, String remark) {
        // An empty or null remark stops the call here: a toast is shown and no request is sent, so
        // the view receives no callback.
        if (TextUtils.isEmpty(remark)){
            BToast.showToast(context,"请输入充电说明");
            return;
        }
        // The fifth argument is always the literal "1"; the caller cannot change it.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.updatePayCostFromCorp(orderNo, userId, cashCost, remark,"1"));
        HttpRetrofit.getApiService().updatePayCostFromCorp(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<UpdatePayCostFromCorp>(context,true){
            @Override
            public void onSuccess(UpdatePayCostFromCorp bean) {
                view.updatePayCostFromCorpSucess(bean);
            }
        });
    }

}
