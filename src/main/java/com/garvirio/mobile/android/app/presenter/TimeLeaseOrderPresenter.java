/*
 * Loads one page of the user's orders and passes the parsed list to the view through
 * queryMyOrderListSucess. The request body holds the user id, the caller's page number and two
 * fixed values.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.TimeLeaseOrderListBean;
import com.garvirio.mobile.android.app.contract.TimeLeaseOrderContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class TimeLeaseOrderPresenter implements TimeLeaseOrderContract.Presenter {

    TimeLeaseOrderContract.View view;
    Context context;

    public TimeLeaseOrderPresenter(Context context,TimeLeaseOrderContract.View view){
        this.context=context;
        this.view=view;
    }

    @Override
    public void queryMyOrderList(String userId,int pageNumber) {
        // Besides userId and pageNumber, the body always carries "0" and 10, so only the user and
        // the page number change between calls, and a caller moves through pages by passing a
        // different pageNumber.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryMyOrderList(userId,"0",pageNumber,10));
        HttpRetrofit.getApiService().queryMyOrderList(requestBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<TimeLeaseOrderListBean>(context,false) {
                    @Override
                    public void onSuccess(TimeLeaseOrderListBean timeLeaseOrderListBean) {
                        view.queryMyOrderListSucess(timeLeaseOrderListBean);
                    }
                });
    }

    @Override
    public void start() {

    }
}
