/*
 * Fetches the city list from the server and passes the QueryCityListBean to the view on success.
 * Failures go to BaseObserver's default handling. start is empty, so the view must call
 * queryCityList itself for anything to load.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.QueryCityListBean;
import com.garvirio.mobile.android.app.contract.SelectCityContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class SelectCityPresenter implements SelectCityContract.Presenter {
    Context context;
    SelectCityContract.View view;

    public SelectCityPresenter(Context context, SelectCityContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryCityList() {
        // The presenter adds nothing to this body: PostStringData.queryCityList takes no arguments
        // from the caller.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryCityList());
        HttpRetrofit.getApiService()
                .queryCityList(requestBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<QueryCityListBean>(context, true) {
                    @Override
                    public void onSuccess(QueryCityListBean bean) {
                        view.queryCityListSucess(bean);
                    }
                });
    }

    @Override
    public void start() {

    }
}
