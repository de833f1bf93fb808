/*
 * Sends the send-car screen's server requests and hands each parsed reply to the view. Every
 * request method follows one path. PostStringData builds the request string, and HttpRetrofit
 * wraps it in a RequestBody. The matching service call is composed with SwitchSchedulers and
 * subscribed with a BaseObserver, whose onSuccess passes the bean to the matching view callback.
 * Only onSuccess is overridden, so failures are left to BaseObserver's own handling and no view
 * method is called for them. The context and view from the constructor are the only shared state,
 * and every observer reads them.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.CarDetailBean;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.bean.QueryVehBrandProductListAppBean;
import com.garvirio.mobile.android.app.bean.SendCarDetailBean;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.app.contract.SendCarContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.location.LocManager;

import okhttp3.RequestBody;

public class SendCarPresenter implements SendCarContract.Presenter{
    /**
     * Passed to every BaseObserver created here; the presenter uses it for nothing else.
     */
    Context context;

    /**
     * Receives every successful reply; no method here checks it for null before calling it.
     */
    SendCarContract.View view;

    public SendCarPresenter(Context context, SendCarContract.View view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Empty: requests start only when the view calls the matching method.
     */
    @Override
    public void start() {

    }

    /**
     * 租车品牌列表
     */
    @Override
    public void queryVehBrandProductListApp() {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryVehBrandProductListApp());
        HttpRetrofit.getApiService().queryVehBrandProductListApp(requestBody).compose(SwitchSchedulers.<QueryVehBrandProductListAppBean>applySchedulers()).subscribe(new BaseObserver<QueryVehBrandProductListAppBean>(context, true) {
            @Override
            public void onSuccess(QueryVehBrandProductListAppBean value) {
                view.queryVehBrandProductListAppSucess(value);
            }

            
        });
    }

    /**
     *  查询某段时间内可以送取车的车辆信息
     */
    @Override
    public void queryTimeShairingCarInfo(String startDate, String endDate) {

        // The local named mylongitude is filled from getMyLatitude(). The next line passes the
        // longitude first, then this value, then the fixed "1". Both coordinates are turned into
        // strings by string concatenation.
        double mylongitude = LocManager.getInstance().getMyLatitude();
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryTimeShairingCarInfo(startDate,endDate,LocManager.getInstance().getMyLongitude()+"",mylongitude+"","1"));
        HttpRetrofit.getApiService().queryTimeShairingCarInfo(requestBody).compose(SwitchSchedulers.<CarDetailBean>applySchedulers()).subscribe(new BaseObserver<CarDetailBean>(context, true) {
            @Override
            public void onSuccess(CarDetailBean s) {
                view.queryTimeShairingCarInfoSucess(s);
            }

            
        });

    }

    /**
     * 新增送车信息
     * @param vehicleId 车系ID
     * @param brandId  品牌ID
     * @param productId 产品ID
     * @param getAddress 取车地点
     * @param getLatitude 纬度
     * @param getLongitude 经度
     * @param getTime 期望取车时间
     * @param deliverTime 期望送车时间
     * @param remark 备注
     * @param contactPhone 联系电话
     */
    @Override
    public void addSendCarInfo(String vehicleId, String brandId, String productId, String getAddress, double getLatitude, double getLongitude, String getTime, String deliverTime, String remark, String contactPhone, String flag) {
        // flag is not part of the request body; the anonymous observer keeps it and returns it
        // unchanged to addSendCarInfoSucess with the reply. Latitude and longitude go to
        // PostStringData as doubles, unlike queryTimeShairingCarInfo, which passes them as
        // strings.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.addSendCarInfo(vehicleId, brandId, productId, getAddress, getLatitude, getLongitude, getTime, deliverTime, remark, contactPhone));
        HttpRetrofit.getApiService().addSendCarInfo(requestBody).compose(SwitchSchedulers.<SendCarDetailBean>applySchedulers()).subscribe(new BaseObserver<SendCarDetailBean>(context, true) {
            @Override
            public void onSuccess(SendCarDetailBean s) {
                view.addSendCarInfoSucess(s, flag);
            }

            
        });

    }

    /**
     *微信下单
     */
    @Override
    public void startPayment(String orderNo, String moneyFee, String openId, String app_id,String paytype) {
        // Only builds and sends the order request; the reply bean goes to startPaymentSucess, and
        // nothing here launches the payment itself.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.startPayment(orderNo,moneyFee,openId,app_id,paytype));
        HttpRetrofit.getApiService().startPayment(requestBody).compose(SwitchSchedulers.<WeiXinPayCostBean>applySchedulers()).subscribe(new BaseObserver<WeiXinPayCostBean>(context, true) {
            @Override
            public void onSuccess(WeiXinPayCostBean s) {
                view.startPaymentSucess(s);
            }

            
        });

    }

    /**
     *我的钱包
     * @param userId
     */
    @Override
    public void queryMyWallet(String userId) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryMyWallet(userId));
        HttpRetrofit.getApiService().queryMyWallet(requestBody).compose(SwitchSchedulers.<MyWalletBean>applySchedulers()).subscribe(new BaseObserver<MyWalletBean>(context, true) {
            @Override
            public void onSuccess(MyWalletBean s) {
                view.queryMyWalletSucess(s);
            }

            
        });
    }

}
