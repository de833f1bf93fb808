/*
 * Shows a choice of installed navigation apps and starts route guidance between two points with
 * the one picked. nav checks two package names with NavUtils.hasApp and builds dialog labels only
 * for the apps present. The dialog's click handler maps the chosen label back to mode 1 or 2 for
 * NavUtils.launchNaviBySomeWay. start does nothing.
 */
package com.garvirio.mobile.android.app.presenter;

import android.app.Activity;
import android.content.Context;

import com.garvirio.mobile.android.app.contract.RedPacketExplainContract;
import com.garvirio.mobile.android.util.NavUtils;

import java.util.ArrayList;

public class RedPacketExplainPresenter implements RedPacketExplainContract.Presenter {
    Context context;
    RedPacketExplainContract.View view;

    public RedPacketExplainPresenter(Context context, RedPacketExplainContract.View view) {
        this.context = context;
        this.view = view;
    }


    @Override
    public void nav(double start_lat, double start_lon, double end_lat, double end_lon, String startname, String endname) {
        // Labels are added in a fixed order, so with both apps installed the first app is index 0
        // and the second is index 1; with only the second app installed it becomes index 0.
        ArrayList<String> list = new ArrayList<>();
        if (NavUtils.hasApp(context, "com.baidu.BaiduMap")) {
            list.add("百度地图");
        }
        if (NavUtils.hasApp(context, "com.autonavi.minimap")) {
            list.add("高德地图");
        }
        final String[] methods = new String[list.size()];
        list.toArray(methods);

        NavUtils.radioDialog(context, "选择导航", methods, (dialog, which) -> {
            // The index is turned back into its label text and then compared, not compared as a
            // position, so mode 1 or 2 stays tied to the right app when the list is shorter. The
            // context must be an Activity, or the cast in either branch throws ClassCastException.
            String method = methods[which];
            if ("百度地图".equals(method)) {
                NavUtils.launchNaviBySomeWay((Activity) context, start_lat, start_lon, end_lat, end_lon, startname, endname, 1);
            } else if ("高德地图".equals(method)) {
                NavUtils.launchNaviBySomeWay((Activity) context, start_lat, start_lon, end_lat, end_lon, startname, endname, 2);
            }
            dialog.dismiss();
        }).show();
    }

    @Override
    public void start() {

    }
}
