/*
 * Backs a car-detail dialog: it books a time-share car, loads one car's details near the current
 * location, and lets the user navigate with an installed map app. Both network calls build a body
 * through PostStringData, post it via the shared API service with schedulers switched, and forward
 * the parsed bean to a view callback. Navigation casts the context to Activity, so it must be one.
 */
package com.garvirio.mobile.android.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.CarDetailBean;
import com.garvirio.mobile.android.app.bean.SubmitOrderBean;
import com.garvirio.mobile.android.app.contract.CarInfoDialogContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.location.LocManager;
import com.garvirio.mobile.android.util.NavUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class CarInfoDialogPresenter implements CarInfoDialogContract.Presenter {

    Context context;
    CarInfoDialogContract.View view;

    public CarInfoDialogPresenter(Context context, CarInfoDialogContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {
    }

    /***
     * 提交车辆订单
     * carNo 车辆编号
     * startTime 起租时间
     * endTime 订单结束时间
     * remark 备注
     */
    @Override
    public void submitTimeShairingCarOrder(String carNo, String startTime, String endTime, String remark) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.submitTimeShairingCarOrder(carNo, startTime, endTime, remark));
        // The booking observer uses BaseObserver's four-argument form, and its failure override
        // only delegates, so the view hears only about success.
        HttpRetrofit.getApiService().submitTimeShairingCarOrder(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<SubmitOrderBean>(context, true, "预订中", true) {
            @Override
            public void onSuccess(SubmitOrderBean response) {
                view.submitTimeShairingCarOrderSucess(response);
            }

            @Override
            public void onFailure(int code, String msg, String err, SubmitOrderBean response) {
                super.onFailure(code, msg, err, response);
            }
        });
    }

    /***
     * 订单查询详细信息
     * carNo 车辆编号
     * startTime 起租时间
     */
    @Override
    public void queryTimeShairingCarInfo(String carNo, String startTime) {
        // Latitude and longitude come from the location singleton and are sent as decimal strings
        // built by concatenation, so 31.2 becomes "31.2"; the last argument is sent as an empty
        // string.
        double latitude = LocManager.getInstance().getMyLatitude();
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryTimeShairingCarInfo(carNo, startTime, LocManager.getInstance().getMyLongitude().doubleValue() + "", latitude + "",""));
        HttpRetrofit.getApiService().queryTimeShairingCarInfo(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<CarDetailBean>(context, true) {
            @Override
            public void onSuccess(CarDetailBean response) {
                view.queryTimeShairingCarInfo(response);
            }
        });
    }

    /*************************
     * @param lat  纬度
     * @param lng  经度
     * @param destLat 目的地
     * @param destLon 目的地
     * @param startName
     * @param destName
     * 导航
     *************************/
    @Override
    public void nav(double lat, double lng, double destLat, double destLon, String startName, String destName) {
        List<String> list = new ArrayList<>();
        // Each supported map app adds its display label only if its package is installed, so the
        // picker lists zero, one or two choices in a fixed order.
        if (NavUtils.hasApp(context, "com.baidu.BaiduMap")) {
            list.add("百度地图");
        }
        if (NavUtils.hasApp(context, "com.autonavi.minimap")) {
            list.add("高德地图");
        }
        String[] ss = new String[list.size()];
        list.toArray(ss);
        NavUtils.radioDialog(context, "选择导航", ss, (dialog, which) -> {
            // The chosen label is matched back against the same literals to pick navigation mode 1
            // or 2, so the labels added above and the ones tested here must stay identical.
            String s = ss[which];
            if ("百度地图".equals(s)) {
                NavUtils.launchNaviBySomeWay((Activity) context, lat, lng, destLat, destLon, startName, destName, 1);
            } else if ("高德地图".equals(s)) {
                NavUtils.launchNaviBySomeWay((Activity) context, lat, lng, destLat, destLon, startName, destName, 2);
            }
            dialog.dismiss();
        }).show();
    }

}
