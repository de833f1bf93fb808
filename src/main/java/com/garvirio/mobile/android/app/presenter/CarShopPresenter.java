/*
 * Feeds a shop screen with three independent loads: app adverts for the signed-in user, a paged
 * goods list and a list of ticket varieties filtered by type and class. Each builds a body through
 * PostStringData, posts it via the shared API service with schedulers switched, and hands the
 * parsed bean to a view callback. The two list loads also report failure to the view; the advert
 * load reports only success.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.QueryAdsForAppBean;
import com.garvirio.mobile.android.app.bean.QueryTicketVarietyListBean;
import com.garvirio.mobile.android.app.bean.QueryVehicleGoodsListBean;
import com.garvirio.mobile.android.app.contract.CarShopContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.util.SPUtils;

import okhttp3.RequestBody;

public class CarShopPresenter implements CarShopContract.Presenter {

    Context context;
    CarShopContract.View view;

    public CarShopPresenter(Context context, CarShopContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {}


    /**
     * 查询应用广告
     */
    @Override
    public void queryAdsForApp() {
        // The user id is read from the loginResult preferences and defaults to an empty string
        // when none is stored; it is sent with the fixed value "3".
        String userId = SPUtils.getStringParam(context, "loginResult", "userId", "");
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryAdsForApp(userId, "3"));
        // Unlike the two list loads, the advert load passes true as BaseObserver's second argument
        // and has no failure override.
        HttpRetrofit.getApiService().queryAdsForApp(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<QueryAdsForAppBean>(context, true) {
            @Override
            public void onSuccess(QueryAdsForAppBean response) {
                view.queryAdsForApp(response);
            }
        });
    }

    /**
     * 查询所有的商品
     */
    @Override
    public void queryVehicleGoodsList(int pageNo, int pageSize) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryVehicleGoodsList(pageNo, pageSize));
        // pageNo and pageSize are sent as given, so paging is driven entirely by the caller.
        HttpRetrofit.getApiService().queryVehicleGoodsList(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<QueryVehicleGoodsListBean>(context, false) {
            @Override public void onSuccess(QueryVehicleGoodsListBean response) {
                view.queryVehicleGoodsListSucess(response);
            }

            @Override
            public void onFailure(int code, String msg, String err, QueryVehicleGoodsListBean response) {
                // The default failure handling runs first, then the view is told.
                super.onFailure(code, msg, err, response);
                view.queryVehicleGoodsListFail();
            }
        });
    }

    /**
     查询所有的车品
     */
    @Override
    public void queryTicketVarietyList(String typeId, String classId) {
        // The page number is fixed at 0.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryTicketVarietyList(typeId, classId, 0));
        HttpRetrofit.getApiService().queryTicketVarietyList(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<QueryTicketVarietyListBean>(context, false) {
            // Failure reaches the view through queryTicketVarietyListFail after the default
            // handling, mirroring the goods list.
            @Override public void onSuccess(QueryTicketVarietyListBean response) {
                view.queryTicketVarietyListSucess(response);
            }

            @Override
            public void onFailure(int code, String msg, String err, QueryTicketVarietyListBean response) {
                super.onFailure(code, msg, err, response);
                view.queryTicketVarietyListFail();
            }
        });
    }

}
