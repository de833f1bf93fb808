/*
 * Asks the server to return a car at the user's current position and reports the outcome to the
 * view. On success the ReturnCarBean is passed on. On failure the base handler always runs first,
 * and only return code 99 also calls view.returnCarFail.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.ReturnCarBean;
import com.garvirio.mobile.android.app.contract.ReturnTestContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class ReturnTestPresenter implements ReturnTestContract.Presenter {
    Context context;
    ReturnTestContract.View view;

    public ReturnTestPresenter(Context context, ReturnTestContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void returnCar(String orderId, String carId, String currentLatitude, String currentLongitude, String currentAddress) {
        // The coordinates arrive as strings, formatted by the caller; nothing is parsed or
        // range-checked here.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.returnCar(orderId, carId, currentLatitude, currentLongitude, currentAddress));
        HttpRetrofit.getApiService()
                .returnCar(requestBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<ReturnCarBean>(context, true) {
                    @Override
                    public void onSuccess(ReturnCarBean bean) {
                        view.returnCarSucess(bean);
                    }

                    @Override
                    public void onFailure(int retCode, String retMsg, String content, ReturnCarBean bean) {
                        // super runs before the code check, so for code 99 the view hears of the
                        // failure after the default handling. Any other code, for example 98, gets
                        // only the default handling.
                        super.onFailure(retCode, retMsg, content, bean);
                        if(retCode==99){
                            view.returnCarFail();
                        }
                    }
                });
    }

    @Override
    public void start() {

    }
}
