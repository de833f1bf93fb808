/*
 * Submits a vehicle inspection record. insertCheckVheicle posts the order id, vehicle id, checker,
 * remark and picture list through PostStringData and HttpRetrofit. On success it hands the
 * InsertCheckVheicleBean to the view; failures stay with BaseObserver.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.InsertCheckVheicleBean;
import com.garvirio.mobile.android.app.contract.TestingDialogContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import java.util.List;

import okhttp3.RequestBody;

public class TestingDialogPresenter implements TestingDialogContract.Presenter{
    Context context;

    TestingDialogContract.View view;

    public TestingDialogPresenter(Context context, TestingDialogContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void insertCheckVheicle(String orderId, String vehicleId, String  checker, String remark, List<String> picture) {
        // The picture list goes to PostStringData as given; nothing here checks it for null or
        // empty or limits its size.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.insertCheckVheicle(orderId, vehicleId,checker,remark,picture));
        HttpRetrofit.getApiService().insertCheckVheicle(requestBody).compose(SwitchSchedulers.<InsertCheckVheicleBean>applySchedulers()).subscribe(new BaseObserver<InsertCheckVheicleBean>(context, true) {
            @Override
            public void onSuccess(InsertCheckVheicleBean value) {
                view.insertCheckVheicleSucess(value);
            }
        });
    }
}
