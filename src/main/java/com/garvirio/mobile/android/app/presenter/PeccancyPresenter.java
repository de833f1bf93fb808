/*
 * Queries the server's peccancy list for one vehicle, identified by city code, car number, car
 * type, engine number and frame number, and passes a successful result to the view. Failures use
 * BaseObserver's default handling, so this view gets only the success callback.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.PeccancyListBean;
import com.garvirio.mobile.android.app.contract.PeccancyContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class PeccancyPresenter implements PeccancyContract.Presenter {

    PeccancyContract.View view;
    Context context;

    public PeccancyPresenter(Context context,PeccancyContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryVehiclePeccList(String cityCode, String carNo, int carType, String engineNo, String frameNo) {
        // All five arguments are forwarded to PostStringData in order and unchanged. carType is
        // the only one passed as an int rather than a string.
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.queryVehiclePeccList(
                cityCode,carNo,carType,engineNo,frameNo
        ));
        HttpRetrofit.getApiService().queryVehiclePeccList(body)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<PeccancyListBean>(context,false) {
                    @Override
                    public void onSuccess(PeccancyListBean bean) {
                        view.queryVehiclePeccListSucess(bean);
                    }
                });
    }

    @Override
    public void start() {

    }


}
