/*
 * Fetches the user's wallet data for the view with one request built from the uid. It is the same
 * call as ExchangeCoinPresenter, apart from the BaseObserver flag.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.contract.ExchangeDetailContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class ExchangeDetailPresenter implements ExchangeDetailContract.Presenter  {

    @Override
    public void start() {

    }

    ExchangeDetailContract.View view;
    Context context;

    public ExchangeDetailPresenter(Context context,ExchangeDetailContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryMyWallet(String uid) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryMyWallet(uid));
        // Passes false to BaseObserver, where ExchangeCoinPresenter passes true for the same
        // request.
        HttpRetrofit.getApiService().queryMyWallet(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<MyWalletBean>(context,false){
            @Override
            public void onSuccess(MyWalletBean bean) {
                view.queryMyWalletSucess(bean);
            }
        });
    }


}
