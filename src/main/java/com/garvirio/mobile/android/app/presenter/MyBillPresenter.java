/*
 * Fetches the user's balance history for a given date and flow type and passes the parsed result
 * to the view. The three arguments are forwarded to PostStringData unchanged.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.QueryMyBalanceFlowBean;
import com.garvirio.mobile.android.app.contract.MyBillContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class MyBillPresenter implements MyBillContract.Presenter {
    Context context;
    MyBillContract.View view;

    public MyBillPresenter(Context context, MyBillContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryMyBalanceFlow(String userId, String date, int flowType) {
        // date is sent as the caller's string, with no local format check, and flowType is
        // forwarded as given.
        RequestBody body= HttpRetrofit.getRequestBody(PostStringData.queryMyBalanceFlow(userId,date,flowType));
        HttpRetrofit.getApiService()
                .queryMyBalanceFlow(body)
                .compose(SwitchSchedulers.<QueryMyBalanceFlowBean>applySchedulers())
                .subscribe(new BaseObserver<QueryMyBalanceFlowBean>(context,true) {
                    @Override
                    public void onSuccess(QueryMyBalanceFlowBean queryMyBalanceFlowBean) {
                        // Only success is reported to the view; failures stay in BaseObserver.
                        view.queryMyBalanceFlowSucess(queryMyBalanceFlowBean);
                    }
                });

    }


    @Override
    public void start() {

    }
}
