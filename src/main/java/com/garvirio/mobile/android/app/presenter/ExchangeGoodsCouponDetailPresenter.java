/*
 * Serves a goods-coupon detail screen in three ways: it offers navigation to a destination through
 * whichever supported map apps are installed, submits a coupon update, and starts a payment. The
 * navigation path stays on the device: installed map packages become dialog labels, and a choice
 * launches NavUtils with a per-app mode number. The other two paths post PostStringData bodies
 * through the shared API service and forward the parsed beans to the view. The methods share no
 * state, and none depends on another being called first.
 */
package com.garvirio.mobile.android.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.UpdateGoodsCouponBean;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.app.contract.ExchangeGoodsCouponDetailContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.util.NavUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class ExchangeGoodsCouponDetailPresenter implements ExchangeGoodsCouponDetailContract.Presenter {

    @Override
    public void start() {

    }

    ExchangeGoodsCouponDetailContract.View view;
    Context context;

    public ExchangeGoodsCouponDetailPresenter(Context context,ExchangeGoodsCouponDetailContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void nav(double fromLat, double fromLng, double toLat, double toLng, String from, String to) {
        // The dialog's options are built from scratch on every call, so apps installed or removed
        // since the last call are picked up.
        List<String> stringList = new ArrayList<>();
        if (NavUtils.hasApp(context, "com.baidu.BaiduMap")) {
            stringList.add("百度地图");
        }
        if (NavUtils.hasApp(context, "com.autonavi.minimap")) {
            stringList.add("高德地图");
        }
        // When neither package is installed, the array is empty and the dialog is still shown, but
        // with no choices.
        String[] items = new String[stringList.size()];
        stringList.toArray(items);
        // The choice is matched by its label rather than by its index, because the index shifts
        // when only the second app is installed. For example, with just that app present, which is
        // 0 but the label still selects mode 2.
        NavUtils.radioDialog(context, "选择导航", items, (dia, which) -> {
            String name = items[which];
            if ("百度地图".equals(name)) {
                // Casting context to Activity means this presenter must be built with an Activity;
                // any other Context throws ClassCastException when an option is picked.
                NavUtils.launchNaviBySomeWay((Activity) context, fromLat, fromLng, toLat, toLng, from, to, 1);
            } else if ("高德地图".equals(name)) {
                NavUtils.launchNaviBySomeWay((Activity) context, fromLat, fromLng, toLat, toLng, from, to, 2);
            }
            // The dialog is dismissed after either branch, so a tap always closes it.
            dia.dismiss();
        }).show();
    }

    @Override
    public void updateGoodsCoupon(String formKey, String uid, String goodsNumber, String ext, String type) {
        // type is not sent to the server. It is captured and returned to the view with the result
        // in onSuccess.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.updateGoodsCoupon(formKey, uid, goodsNumber, ext));
        HttpRetrofit.getApiService().updateGoodsCoupon(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<UpdateGoodsCouponBean>(context,false){
            @Override
            public void onSuccess(UpdateGoodsCouponBean bean) {
                view.updateGoodsCouponSucess(bean,type);
            }
        });
    }

    @Override
    public void startPayment(String carId, String token, String payFee, String payType, String recordId) {
        // Same payment request as ChargeOrderPayPresenter.startPayment. The result is forwarded to
        // this screen's view.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.startPayment(carId, token, payFee, payType, recordId));
        HttpRetrofit.getApiService().startPayment(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<WeiXinPayCostBean>(context,true){
            @Override
            public void onSuccess(WeiXinPayCostBean bean) {
                view.startPaymentSucess(bean);
            }
        });
    }

}
