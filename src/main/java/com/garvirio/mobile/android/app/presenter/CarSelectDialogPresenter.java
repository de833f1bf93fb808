/*
 * Backs a car-selection dialog: it pages through time-share cars near the user, books one, and
 * offers navigation with an installed map app. Requests carry the city name and coordinates from
 * the location singleton, are posted through the shared API service with schedulers switched, and
 * pass the parsed bean to a view callback. Booking departs from this path in one case, where a
 * failure code opens a dialog leading to the order list instead of the default error handling.
 */
package com.garvirio.mobile.android.app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.activity.MyOrderActivity;
import com.garvirio.mobile.android.app.bean.CarListBean;
import com.garvirio.mobile.android.app.bean.SubmitOrderBean;
import com.garvirio.mobile.android.app.contract.CarSelectDialogContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.location.LocManager;
import com.garvirio.mobile.android.util.NavUtils;
import com.garvirio.mobile.android.view.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class CarSelectDialogPresenter implements CarSelectDialogContract.Presenter {

    Context context;
    CarSelectDialogContract.View view;

    public CarSelectDialogPresenter(Context context, CarSelectDialogContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }

    /***
     * 查询车辆列表
     *
     */
    @Override
    public void queryCarList(int pageNo) {
        // City, longitude and latitude are read at call time, so each page request uses whatever
        // the location singleton holds then; coordinates become decimal strings such as "121.5".
        String myCity = LocManager.getInstance().getCityName();
        double latitude = LocManager.getInstance().getMyLatitude();
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryTimeShairingCarList(myCity, LocManager.getInstance().getMyLongitude().doubleValue() + "", latitude + "", pageNo));
        // Only success is forwarded; a failed page leaves the view without a callback.
        HttpRetrofit.getApiService().queryTimeShairingCarList(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<CarListBean>(context, false) {
            @Override
            public void onSuccess(CarListBean response) {
                view.querySucess(response);
            }

        });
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
        HttpRetrofit.getApiService().submitTimeShairingCarOrder(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<SubmitOrderBean>(context, true, "预订中", true) {
            @Override
            public void onSuccess(SubmitOrderBean response) {
                view.submitTimeShairingCarOrderSucess(response);
            }

            @Override
            public void onFailure(int code, String msg, String err, SubmitOrderBean response) {
                // For code 100 the default failure handling is skipped and a dialog shows the
                // server message; its confirm button opens MyOrderActivity and its cancel handler
                // does nothing. Any other code falls back to BaseObserver.
                if (code == 100) {
                    DialogUtils.showCustomDialog(context, msg, "去支付", (dialog, which) -> {
                        Intent intent = new Intent(context, MyOrderActivity.class);
                        context.startActivity(intent);
                    }, "取消", (dialog, which) -> {
                    }).show();
                } else {
                    super.onFailure(code, msg, err, response);
                }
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
        // Labels are added only for installed packages, so with neither app present the array is
        // empty and the dialog offers no choice.
        if (NavUtils.hasApp(context, "com.baidu.BaiduMap")) {
            list.add("百度地图");
        }
        if (NavUtils.hasApp(context, "com.autonavi.minimap")) {
            list.add("高德地图");
        }
        String[] ss = new String[list.size()];
        list.toArray(ss);
        NavUtils.radioDialog(context, "选择导航", ss, (dialog, which) -> {
            // which indexes the same array the dialog was built from; the label then picks mode 1
            // or 2, and the casts require the context to be an Activity.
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
