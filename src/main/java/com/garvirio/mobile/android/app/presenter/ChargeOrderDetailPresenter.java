/*
 * Fetches the detail of one charge order by id and hands the parsed bean to the view. The order id
 * is wrapped into a request body and posted through the shared API service, with schedulers
 * applied before subscribing. The identical request also appears in ChargeOrderPayPresenter.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.ChargeOrderDetailBean;
import com.garvirio.mobile.android.app.contract.ChargeOrderDetailContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class ChargeOrderDetailPresenter implements ChargeOrderDetailContract.Presenter {

    @Override
    public void start() {

    }

    ChargeOrderDetailContract.View view;
    Context context;

    public ChargeOrderDetailPresenter(Context context,ChargeOrderDetailContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryChargeOrderDetail(String orderId) {
        // The order id is passed through as given, with no empty or null check here. That means
        // whatever the caller supplies is what the builder receives.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryChargeOrderDetail(orderId));
        HttpRetrofit.getApiService().queryChargeOrderDetail(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<ChargeOrderDetailBean>(context,true){
            @Override
            public void onSuccess(ChargeOrderDetailBean bean) {
                // Runs only when BaseObserver reports success. The bean goes to the view
                // unchanged.
                view.queryChargeOrderDetailSucess(bean);
            }
        });
    }
}
