/*
 * Drives the bill payment screen with three independent server requests: paying a charge bill,
 * reloading the bill detail and creating a WeChat order. Each builds its body with PostStringData
 * and sends it through HttpRetrofit's service. Each forwards the parsed bean from BaseObserver's
 * onSuccess to one view callback, and failures get no view callback. The methods share only the
 * constructor's context and view, and nothing here enforces an order between them.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.PayCostBean;
import com.garvirio.mobile.android.app.bean.ServiceCostDetailBean;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.app.contract.ServiceOrderPayContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class ServiceOrderPayPresenter implements ServiceOrderPayContract.Presenter{
    Context context;

    ServiceOrderPayContract.View view;

    public ServiceOrderPayPresenter(Context context, ServiceOrderPayContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }

    /**
     * 账单缴款
     * @param billDetailId
     * @param orderNo
     * @param payType
     * @param moneyFee
     */
    @Override
    public void payChargeBillCost(String billDetailId, String orderNo, String payType, String moneyFee, String flag) {
         // flag is left out of the request body and echoed back to payChargeBillCostSucess, so the
         // view gets back the value it passed in. moneyFee travels as the string given, with no
         // parsing or check here.
         RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.payChargeBillCost(billDetailId, orderNo, payType, moneyFee));
        HttpRetrofit.getApiService().payChargeBillCost(requestBody).compose(SwitchSchedulers.<PayCostBean>applySchedulers()).subscribe(new BaseObserver<PayCostBean>(context, true) {
            @Override
            public void onSuccess(PayCostBean value) {
                view.payChargeBillCostSucess(value, flag);
            }
        });
    }

    /**
     * 查询车费详情
     * @param billId
     */
    @Override
    public void queryMyChargeBill(String billId) {
        // Same request, observer and view callback as
        // ServiceOrderDetailPresenter.queryMyChargeBill.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryMyChargeBill(billId));
        HttpRetrofit.getApiService().queryMyChargeBill(requestBody).compose(SwitchSchedulers.<ServiceCostDetailBean>applySchedulers()).subscribe(new BaseObserver<ServiceCostDetailBean>(context, true) {
            @Override
            public void onSuccess(ServiceCostDetailBean value) {
                view.queryMyChargeBill(value);
            }
        });
    }

    /**
     *微信下单
     */
    @Override
    public void startPayment(String orderNo, String moneyFee, String openId, String app_id, String paytype) {
        // Same body and callback as SendCarPresenter.startPayment; the five strings are handed to
        // PostStringData in the order given.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.startPayment(orderNo,moneyFee,openId,app_id,paytype));
        HttpRetrofit.getApiService().startPayment(requestBody).compose(SwitchSchedulers.<WeiXinPayCostBean>applySchedulers()).subscribe(new BaseObserver<WeiXinPayCostBean>(context, true) {
            @Override
            public void onSuccess(WeiXinPayCostBean s) {
                view.startPaymentSucess(s);
            }

            
        });

    }

}
