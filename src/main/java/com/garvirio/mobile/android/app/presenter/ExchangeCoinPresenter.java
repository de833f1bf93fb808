/*
 * Fetches the user's wallet data for the view. It makes one request built from the uid, then
 * forwards the parsed MyWalletBean on success. ExchangeDetailPresenter sends the same request.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.contract.ExchangeCoinContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class ExchangeCoinPresenter implements ExchangeCoinContract.Presenter  {

    @Override
    public void start() {

    }

    ExchangeCoinContract.View view;
    Context context;

    public ExchangeCoinPresenter(Context context,ExchangeCoinContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryMyWallet(String uid) {
        // Identical to the call in ExchangeDetailPresenter, except that this one passes true to
        // BaseObserver where that one passes false.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryMyWallet(uid));
        HttpRetrofit.getApiService().queryMyWallet(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<MyWalletBean>(context,true){
            @Override
            public void onSuccess(MyWalletBean bean) {
                view.queryMyWalletSucess(bean);
            }
        });
    }


}
