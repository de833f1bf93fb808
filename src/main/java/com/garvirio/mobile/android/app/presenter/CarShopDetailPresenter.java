/*
 * Supplies navigation for a shop-detail screen and makes no network calls. nav lists a label for
 * each supported map app whose package is installed, shows them in a picker, and launches
 * navigation with mode 1 or 2 depending on the label chosen, passing start and destination
 * coordinates and names unchanged.
 */
package com.garvirio.mobile.android.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.garvirio.mobile.android.app.contract.CarShopDetailContract;
import com.garvirio.mobile.android.util.NavUtils;

import java.util.ArrayList;
import java.util.List;

public class CarShopDetailPresenter implements CarShopDetailContract.Presenter {

    Context context;
    CarShopDetailContract.View view;

    public CarShopDetailPresenter(Context context, CarShopDetailContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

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
        // The order of these checks fixes the order of choices; if neither package is installed
        // the picker is shown with an empty list.
        if (NavUtils.hasApp(context, "com.baidu.BaiduMap")) {
            list.add("百度地图");
        }
        if (NavUtils.hasApp(context, "com.autonavi.minimap")) {
            list.add("高德地图");
        }
        String[] ss = new String[list.size()];
        list.toArray(ss);
        NavUtils.radioDialog(context, "选择导航", ss, (dialog, which) -> {
            String s = ss[which];
            if ("百度地图".equals(s)) {
                // The context is cast to Activity, so this presenter must be built with one.
                NavUtils.launchNaviBySomeWay((Activity) context, lat, lng, destLat, destLon, startName, destName, 1);
            } else if ("高德地图".equals(s)) {
                NavUtils.launchNaviBySomeWay((Activity) context, lat, lng, destLat, destLon, startName, destName, 2);
            }
            dialog.dismiss();
        }).show();
    }

}
