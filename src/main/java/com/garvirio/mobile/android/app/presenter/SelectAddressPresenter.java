/*
 * Loads the Efence list for a city near a position and hands the result bean to the view.
 * queryEfenceList is the only request this class makes. Failures take BaseObserver's default path,
 * and start does nothing.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.EfenceListBean;
import com.garvirio.mobile.android.app.contract.SelectAddressContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class SelectAddressPresenter implements SelectAddressContract.Presenter {
    Context context;
    SelectAddressContract.View view;

    public SelectAddressPresenter(Context context, SelectAddressContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryEfenceList(String cityName, String longitude, int dist) {
        // cityName, longitude and dist go to PostStringData.queryEfenceList unchanged. dist is not
        // range-checked here, so zero or negative values reach the request.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryEfenceList(cityName, longitude, dist));
        HttpRetrofit.getApiService()
                .queryEfenceList(requestBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<EfenceListBean>(context, true) {
                    @Override
                    public void onSuccess(EfenceListBean bean) {
                        // Only success is overridden, so the view is called only when the list
                        // arrives.
                        view.queryEfenceListSucess(bean);
                    }
                });
    }

    @Override
    public void start() {

    }
}
