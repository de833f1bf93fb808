/*
 * Requests one page of charge orders for a user and passes the parsed list to the view. The
 * request body is built by PostStringData from the caller's uid and start value plus fixed
 * literals. It is sent through the shared API service, with threading applied by SwitchSchedulers
 * before BaseObserver subscribes.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.ChargeOrderListBean;
import com.garvirio.mobile.android.app.contract.ChargeInvoiceContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class ChargeInvoicePresenter implements ChargeInvoiceContract.Presenter {

    @Override
    public void start() {

    }

    ChargeInvoiceContract.View view;
    Context context;

    public ChargeInvoicePresenter(Context context,ChargeInvoiceContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryChargeOrderList(String uid, int start) {
        // Only uid and start come from the caller; the other three arguments are literals.
        // ChargeOrderPresenter calls the same builder with "0" and 15 where this one passes "1"
        // and 20, and that is the only difference between the two list requests.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryChargeOrderList(uid,"1",start,"0",20));
        HttpRetrofit.getApiService().queryChargeOrderList(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<ChargeOrderListBean>(context,false){
            @Override
            public void onSuccess(ChargeOrderListBean bean) {
                // This presenter forwards only the success result to the view; whatever happens on
                // failure is left to BaseObserver.
                view.queryChargeOrderListSucess(bean);
            }
        });
    }

}
