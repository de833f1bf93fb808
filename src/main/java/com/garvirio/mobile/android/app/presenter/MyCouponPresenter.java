/*
 * Fetches a user's wallet summary and passes a successful result to the coupon view. It follows
 * the same request and observer pattern as the wallet queries in the other presenters.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.contract.MyCouponContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class MyCouponPresenter implements MyCouponContract.Presenter {

    MyCouponContract.View view;
    Context context;

    public MyCouponPresenter(Context context,MyCouponContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryMyWallet(String userId) {
        // The userId is the only value sent; PostStringData builds the request content from it.
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.queryMyWallet(
                userId
        ));
        HttpRetrofit.getApiService().queryMyWallet(body)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<MyWalletBean>(context,true) {
                    @Override
                    public void onSuccess(MyWalletBean bean) {
                        // There is no onFailure override, so on failure BaseObserver's default
                        // handling runs and this view receives no callback.
                        view.queryMyWalletSucess(bean);
                    }
                });
    }

    @Override
    public void start() {

    }


}
