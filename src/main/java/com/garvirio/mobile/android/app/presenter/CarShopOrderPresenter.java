/*
 * Loads the user's reservation orders page by page and changes an order's status. Each method
 * builds a body through PostStringData, posts it via the shared API service with schedulers
 * switched, and forwards the parsed bean to a view callback; failures go only to BaseObserver's
 * default handling, so the view gets no failure callback.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.QueryReservationsOrderListBean;
import com.garvirio.mobile.android.app.bean.UpdateReservationsOrderStatusBean;
import com.garvirio.mobile.android.app.contract.CarShopOrderContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class CarShopOrderPresenter implements CarShopOrderContract.Presenter {

    Context context;
    CarShopOrderContract.View view;

    public CarShopOrderPresenter(Context context, CarShopOrderContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }


    /**
     * 我的订单列表
     */
    @Override
    public void queryReservationsOrderList(String payStatus, int pageNo) {
        // The page size is fixed at 15; only the payment status filter and page number vary per
        // call.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryReservationsOrderList(payStatus,pageNo, 15));
        HttpRetrofit.getApiService().queryReservationsOrderList(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<QueryReservationsOrderListBean>(context, false) {
            @Override
            public void onSuccess(QueryReservationsOrderListBean response) {
                view.queryReservationsOrderListSucess(response);
            }
        });
    }


    /***
     * 订单状态
     * orderId 订单号
     * status 订单状态
     */
    @Override
    public void updateReservationsOrderStatus(String orderId, String status) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.updateReservationsOrderStatus(orderId, status));
        HttpRetrofit.getApiService().updateReservationsOrderStatus(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<UpdateReservationsOrderStatusBean>(context, false) {
            @Override
            public void onSuccess(UpdateReservationsOrderStatusBean response) {
                // orderId is captured from the call and handed back with the response, so the view
                // can tell which order the result belongs to when several updates overlap.
                view.updateReservationsOrderStatusSucess(response,orderId);
            }
        });
    }

}
