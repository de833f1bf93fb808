/*
 * Loads the user's coupons, filtered by a status and an order, and gives the view the result,
 * which arrives as a MyWalletBean. Only success is overridden, so failures take BaseObserver's
 * default path. start does nothing, so loading begins only when the view calls queryMyCoupon.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.contract.SelectCouponContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class SelectCouponPresenter implements SelectCouponContract.Presenter {
    Context context;
    SelectCouponContract.View view;

    public SelectCouponPresenter(Context context, SelectCouponContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryMyCoupon(String status, String orderId) {
        // status and orderId are passed unchanged to PostStringData.queryMyCoupon, with no check
        // for empty or null.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryMyCoupon(status,orderId));
        HttpRetrofit.getApiService()
                .queryMyCoupon(requestBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<MyWalletBean>(context, true) {
                    @Override
                    public void onSuccess(MyWalletBean bean) {
                        view.queryMyCouponSucess(bean);
                    }
                });
    }

    @Override
    public void start() {

    }
}
