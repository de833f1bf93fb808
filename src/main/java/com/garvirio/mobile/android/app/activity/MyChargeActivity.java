/*
 * Shows charging stations as markers on an AMap and lets the user open, navigate to or scan a
 * pile. initView registers the activity as the map's marker, info-window and map-click listener
 * and as its info-window adapter, then asks the presenter for the station list. When the list
 * comes back, queryChargeListSucess adds one marker per station and stores the station bean on the
 * marker. The click handlers, info-window builder and detail launch all read that bean back.
 * marker and lastMarker keep the pressed-icon state, so only the most recently tapped marker shows
 * the pressed icon.
 */
package com.garvirio.mobile.android.app.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.ChargingStationListBean;
import com.garvirio.mobile.android.app.bean.ElePileBean;
import com.garvirio.mobile.android.app.contract.MyChargeContract;
import com.garvirio.mobile.android.app.presenter.MyChargePresenter;
import com.garvirio.mobile.android.location.LocManager;
import com.garvirio.mobile.android.mvp.base.BaseAmapActivity;
import com.garvirio.mobile.android.util.NavUtils;
import com.garvirio.mobile.android.util.PhoneUtil;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.util.StringUitl;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class MyChargeActivity extends BaseAmapActivity<MyChargeContract.Presenter> implements MyChargeContract.View,
        AMap.OnMapClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener {
    MyChargePresenter presenter;
    @BindView(R.id.my_location)
    ImageView myLocation;
    @BindView(R.id.my_service)
    ImageView myService;
    @BindView(R.id.center_bt)
    Button centerBt;
    /**
     * Inflated once on first use and then reused for every info window. Each getInfoWindow call
     * rewrites its texts and its navigation listener for the tapped station.
     */
    View mStationInfoView = null;
    /**
     * The currently selected marker. Map clicks reset its icon, but the field keeps pointing at it
     * afterward.
     */
    Marker marker;
    /**
     * The marker selected before the current tap, so its icon can be set back to normal when
     * another marker is chosen.
     */
    Marker lastMarker;

    @Override
    public void setPresenter(MyChargeContract.Presenter presenter) {
        if (presenter == null) {
            // A presenter is created only when the argument is null. initView calls
            // presenter.queryChargeList, so this field must already be set when initView runs.
            this.presenter = new MyChargePresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_my_charge;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte(R.string.my_charge);
        setLeftBtn(view -> onBackPressed());
        setRightTxt("充电订单", v -> startActivity(new Intent(MyChargeActivity.this, MyChargeOrderActivity.class)));

        // The activity handles all four map callbacks, so the marker, info window and map click
        // handling below is active only after these registrations.
        getAMap().setOnMarkerClickListener(this);
        getAMap().setOnInfoWindowClickListener(this);
        getAMap().setOnMapClickListener(this);
        getAMap().setInfoWindowAdapter(this);

        presenter.queryChargeList();

    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {

    }


    @OnClick({R.id.my_location, R.id.my_service, R.id.center_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_location:
                //回到我的位置
                changeCameraToMyPosition();
                break;
            case R.id.my_service:
                //地图平台客服
                PhoneUtil.call(this, SPUtils.getStringParam(this, "init", "platformCustomerPhone", ""));
                break;
            case R.id.center_bt:
                // The scan screen opens only once the camera permission is granted. A refusal
                // shows a toast asking the user to enable the camera permission in settings.
                new RxPermissions(this)
                        .request("android.permission.CAMERA")
                        .subscribe(granted -> {

                            if (granted) {//申请成功

                                Log.i("permissions", "android.permission.READ_CALENDAR：获取成功");

                                startActivity(new Intent(MyChargeActivity.this, CaptureActivity.class));
                            } else {//申请失败
                                BToast.showToast(this, "请在设置中开启相机权限");
                            }
                        });
                break;
        }
    }

    @Override
    public void queryChargeListSucess(ChargingStationListBean bean) {
        // Each station in the list becomes one marker. Existing markers are not removed first, so
        // a repeated result would draw a second marker on top of each earlier one.
        for (int i = 0; i < bean.getDataList().size(); i++) {
            addChargeMarkOnMap(bean.getDataList().get(i));
        }
    }

    @Override
    public void selectElePileInfoSucess(ElePileBean bean) {

        // The pile bean is not read here. A successful pile lookup runs the same camera permission
        // and scanner flow as the center button.
        new RxPermissions(this)
                .request("android.permission.CAMERA")
                .subscribe(granted -> {

                    if (granted) {//申请成功

                        Log.i("permissions", "android.permission.READ_CALENDAR：获取成功");

                        startActivity(new Intent(MyChargeActivity.this, CaptureActivity.class));
                    } else {//申请失败
                        BToast.showToast(this, "请在设置中开启相机权限");
                    }
                });

    }

    /**
     * A null bean is skipped. Coordinates come as strings, and Double.valueOf throws on a null or
     * non-numeric value. LatLng takes latitude first, so the longitude parsed first is passed
     * second.
     */
    private void addChargeMarkOnMap(ChargingStationListBean.DataListBean bean) {
        if (bean != null) {
            double longitudeTmp = Double.valueOf(bean.getLongitude());//经度
            double latitudeTmp = Double.valueOf(bean.getLatitude());
            LatLng ll = new LatLng(latitudeTmp, longitudeTmp);
            MarkerOptions onTheWayMarkerOption = new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(getResources(), R.mipmap.charge_icon_charge_n)))
                    .position(ll)
                    .title(bean.getStationName())
                    .draggable(true);

            if (getAMap() != null) {
                if(onTheWayMarkerOption!=null) {
                    // The station bean is attached to the marker so the info window and detail
                    // launch can read it back with getObject.
                    getAMap().addMarker(onTheWayMarkerOption).setObject(bean);
                }
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // no marker has been selected yet
        if (marker == null) {
            return;
        }
        // Hides the window and restores the normal icon. The marker field is left set, so a later
        // marker tap still finds it through lastMarker.
        marker.hideInfoWindow();
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.charge_icon_charge_n)));
    }

    /**
     * Returning true tells the map the click is handled, so the map's default reaction is skipped
     * and this method alone shows the info window.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        this.marker = marker;
        // Example: tap A, then B. On the second tap lastMarker is A, so A gets the normal icon, B
        // gets the pressed icon and lastMarker becomes B.
        if (lastMarker != null) {
            lastMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                    R.mipmap.charge_icon_charge_n)));
        }
        this.marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.charge_icon_charge_p)));
        this.marker.showInfoWindow();
        lastMarker = this.marker;
        return true;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // The cast assumes the marker was created by addChargeMarkOnMap. A marker without a
        // DataListBean object would throw here.
        ChargingStationListBean.DataListBean bean = (ChargingStationListBean.DataListBean) marker.getObject();
        Intent intent = new Intent(MyChargeActivity.this, ChargeStationDetailActivity.class);
        intent.putExtra("stationId",bean.getStationId());
        startActivity(intent);
    }

    /**
     * Returning a non-null view here makes the map draw it as the whole window, which is why
     * getInfoContents can return null.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        if (mStationInfoView == null) {
            mStationInfoView = LayoutInflater.from(this)
                    .inflate(R.layout.layout_for_charge, null);
        }

        setInforWindow(marker, mStationInfoView);
        return mStationInfoView;
    }
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
    public void setInforWindow(Marker marker, View view) {

        ChargingStationListBean.DataListBean bean = (ChargingStationListBean.DataListBean) marker.getObject();
        TextView station_name_tv = view.findViewById(R.id.station_name_tv);
        TextView distance_tv = view.findViewById(R.id.distance_tv);
        TextView location_tv = view.findViewById(R.id.location_tv);
        TextView navigation_tv = view.findViewById(R.id.navigation_tv);
        TextView pricenote_tv = view.findViewById(R.id.pricenote_tv);
        TextView opentime_tv = view.findViewById(R.id.opentime_tv);
        TextView fast_number = view.findViewById(R.id.fast_number);
        TextView man_number = view.findViewById(R.id.man_number);

        station_name_tv.setText(bean.getStationName());
        // An empty or null address shows a placeholder text instead of a blank line.
        location_tv.setText(TextUtils.isEmpty(bean.getLocation()) ? "暂无地址" : bean.getLocation());
        distance_tv.setText(StringUitl.getDistanceStr(bean.getDistance()));
        pricenote_tv.setText(bean.getOpenTime()+" 对外开放");
        opentime_tv.setText(bean.getPriceNote());
        // Fills the count_count template with the vacant and total DC pile counts and renders it
        // as HTML. The next line does the same for AC piles.
        fast_number.setText(Html.fromHtml(getString(R.string.count_count,bean.getDcvacantCount(),bean.getDcPileCount())));
        man_number.setText(Html.fromHtml(getString(R.string.count_count,bean.getAcvacantCount(),bean.getAcPileCount())));

        // Replaced on every call because the view is shared, so the listener always uses the bean
        // of the marker being shown.
        navigation_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only navigation apps found installed are offered, in a fixed order. With neither
                // app installed, the dialog opens with no choices.
                final List<String> items = new ArrayList<>();

                if (NavUtils.hasApp(MyChargeActivity.this,"com.baidu.BaiduMap")){
                    items.add("百度地图");
                }
                if (NavUtils.hasApp(MyChargeActivity.this,"com.autonavi.minimap")){
                    items.add("高德地图");
                }

                String[] listsString = new String[items.size()];
                items.toArray(listsString);

                NavUtils.radioDialog(MyChargeActivity.this,"选择导航",listsString,
                        (d,a)->{
                            // a is the chosen row index into listsString. The branches compare
                            // labels rather than indexes, so they work whether one or both apps
                            // were added.
                            String item = listsString[a];

                            if ("百度地图".equals(item)){
                                // The route starts at LocManager's current position and address
                                // and ends at the station coordinates, parsed from strings with
                                // Double.parseDouble.
                                NavUtils.launchNaviBySomeWay(MyChargeActivity.this,
                                        LocManager.getInstance().getMyLatitude(),
                                        LocManager.getInstance().getMyLongitude(),
                                        Double.parseDouble(bean.getLatitude()),
                                        Double.parseDouble(bean.getLongitude()),
                                        LocManager.getInstance().getAddress(),
                                        "电桩位置",1);
                            }else if ("高德地图".equals(item)){
                                NavUtils.launchNaviBySomeWay(MyChargeActivity.this,
                                        LocManager.getInstance().getMyLatitude(),
                                        LocManager.getInstance().getMyLongitude(),
                                        Double.parseDouble(bean.getLatitude()),
                                        Double.parseDouble(bean.getLongitude()),
                                        LocManager.getInstance().getAddress(),
                                        "电桩位置",2);
                            }
                            // The dialog is dismissed after any choice, including one that matches
                            // neither label.
                            d.dismiss();
                        }).show();
            }
        });
    }


}
