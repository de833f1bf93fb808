/*
 * Loads information for one charging station, identified by its corporate charger code, and passes
 * the parsed bean to the view. The code is wrapped into a request body and posted through the
 * shared API service. The result arrives on the schedulers set by SwitchSchedulers.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.ChargeStationDetailBean;
import com.garvirio.mobile.android.app.contract.ChargeStationDetailContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class ChargeStationDetailPresenter implements ChargeStationDetailContract.Presenter {

    @Override
    public void start() {

    }

    ChargeStationDetailContract.View view;
    Context context;

    public ChargeStationDetailPresenter(Context context,ChargeStationDetailContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryChargingStationInfo(String corpChargerCode) {
        // The charger code is not validated here. An empty or null value goes straight to the body
        // builder.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryChargingStationInfo(corpChargerCode));
        HttpRetrofit.getApiService().queryChargingStationInfo(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<ChargeStationDetailBean>(context,true){
            @Override
            public void onSuccess(ChargeStationDetailBean bean) {
                view.queryChargingStationInfoSucess(bean);
            }
        });
    }
}
