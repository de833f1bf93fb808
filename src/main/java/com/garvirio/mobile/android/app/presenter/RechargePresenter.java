/*
 * Submits an advance cost for an order and starts a payment, passing each successful response to
 * the view. submitAdvanceCost takes a tag that is never sent to the server but is handed back with
 * the result, so the view can tell which call answered. startPayment forwards five strings, and
 * its response is parsed as WeiXinPayCostBean. Neither request overrides onFailure.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.PayCostBean;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.app.contract.RechargeContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class RechargePresenter implements RechargeContract.Presenter {

    RechargeContract.View view;
    Context context;

    public RechargePresenter(Context context,RechargeContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void submitAdvanceCost(String orderNo,String cost,String tag) {
        // Only orderNo and cost go into the request; tag stays local and is captured by the
        // observer.
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.submitAdvanceCost(
                orderNo,cost
        ));
        HttpRetrofit.getApiService().submitAdvanceCost(body)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<PayCostBean>(context,true) {
                    @Override
                    public void onSuccess(PayCostBean bean) {
                        // The tag passed in is returned with this response, unchanged.
                        view.submitAdvanceCostSucess(bean,tag);
                    }
                });
    }

    @Override
    public void startPayment(String orderNo,String chargeUserId,String payType,String chargeMoney,String remark) {

        // All five values reach PostStringData as strings, in this order. chargeMoney is not
        // parsed or formatted here, so the caller must supply it in the form the server expects.
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.startPayment(
                orderNo, chargeUserId, payType, chargeMoney, remark
        ));
        HttpRetrofit.getApiService().startPayment(body)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<WeiXinPayCostBean>(context,true) {
                    @Override
                    public void onSuccess(WeiXinPayCostBean bean) {
                        // The payment response reaches the view only on success.
                        view.startPaymentSucess(bean);
                    }
                });
    }

    @Override
    public void start() {

    }


}
