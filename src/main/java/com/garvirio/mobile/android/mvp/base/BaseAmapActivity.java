/*
 * Same lifecycle pattern as BaseActivity with an AMap MapView added: onCreate configures the map
 * from R.id.mapView before initView, and the activity callbacks forward to the MapView's onCreate,
 * onResume, onPause, onSaveInstanceState and onDestroy. On each onResume location is started
 * through the LocManager singleton and locationListener is registered; onPause stops location and
 * removes it. While isFirstLoc is true, the next location callback animates the camera to the
 * user's position. mStateEnable records whether onSaveInstanceState has run since the last
 * onStart, onResume or onStop and is read through isStateEnable. The navigation-bar helpers match
 * BaseActivity's, plus an icon overload of setRightBtn2, but back presses here do not hide the
 * keyboard.
 */
package com.garvirio.mobile.android.mvp.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.android.httplib.ActivityStack;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.location.LocManager;
import com.umeng.analytics.MobclickAgent;

/**
 * 带地图的Activity公共基类
 */

public abstract class BaseAmapActivity<T extends IBasePresenter> extends AppCompatActivity implements IBaseView<T> {

    private static final String TAG = "BaseActivity";

    protected T presenter;
    protected Context mContext;
    /**
     * Assigned only in initMap; onResume, onPause, onSaveInstanceState and onDestroy dereference
     * it, so the layout must contain R.id.mapView.
     */
    private MapView mapView;
    private AMap aMap;

    /**
     * Starts true and is cleared after the first location callback; a subclass can set it back to
     * true to recentre on the next fix.
     */
    public boolean isFirstLoc = true;

    /**
     * 获取布局vew
     */
    protected abstract int attachLayoutId();

    /**
     * 初始化view
     */
    protected abstract void initView();

    /**
     * 处理业务逻辑，状态恢复等操作
     */
    protected abstract void initData() throws NullPointerException;


    /**
     * 设置监听
     */
    protected abstract void setListener();


    /**
     * Same order as BaseActivity, with the map set up before initView, so getAMap() already
     * returns the map in initView, setListener and initData, and mContext is set there too.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(attachLayoutId());
        // 将activity添加到栈中
        ActivityStack.getActivityManager().addActivity(this);
        //绑定presenter
        this.setPresenter(presenter);
        mContext = this;
        initMap(savedInstanceState);
        initView();
        setListener();
        initData();
    }

    /**
     * An override must call super, because mapView and aMap are private and only assigned here.
     */
    protected void initMap(Bundle savedInstanceState) {
        mapView = (MapView) findViewById(R.id.mapView);
        // Receives the state written by mapView.onSaveInstanceState, so the map restores itself
        // when the activity is recreated.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();

        //设置地图控件
        //是否显示缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //设置所有手势都能用
        aMap.getUiSettings().setAllGesturesEnabled(true);
        //关闭手势旋转
        aMap.getUiSettings().setRotateGesturesEnabled(false);

        //设置logo位置
        aMap.getUiSettings().setLogoBottomMargin(-50);

        //关闭定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);

        // Turns on the my-location layer; its appearance is set by setupLocationStyle right after.
        aMap.setMyLocationEnabled(true);

        // setupLocationStyle dereferences aMap, so it is only usable after this point.
        setupLocationStyle();
    }

    protected AMap getAMap() {
        return aMap;
    }

    public void setupLocationStyle() {

        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.gps_point));// 设置小蓝点的图标
        // A transparent stroke and fill with zero width leave only the icon on the map, with no
        // visible accuracy circle.
        myLocationStyle.strokeColor(getResources().getColor(R.color.transparent));// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.transparent));// 设置圆形的填充颜色

        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle.myLocationType(5));
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Re-enabled here and in onResume and onStop, so it is false only after
        // onSaveInstanceState until one of these runs.
        mStateEnable = true;
    }


    /**
     * Boxed Boolean, unboxed by isStateEnable; the initialiser runs at construction even though
     * the field is declared after the methods.
     */
    private Boolean mStateEnable = true;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mStateEnable = false;
        // Forwarded so the map state reaches mapView.onCreate in initMap on recreation.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mStateEnable = true;
        // 友盟集成
        MobclickAgent.onResume(this);
        mapView.onResume();

        // Location restarts on every resume with the always option, and the listener is registered
        // here each time; onPause stops location and removes the listener again.
        LocManager locManager = LocManager.getInstance();
        locManager.setLocationOption(locManager
                .getAlwaysOption());
        locManager.intLocationOption();
        locManager.startLocation();
        locManager.addLocationListener(locationListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 友盟集成
        MobclickAgent.onPause(this);
        // Mirrors mapView.onResume in onResume so the map pauses with the activity.
        mapView.onPause();
        LocManager locManager = LocManager.getInstance();
        // 停止定位

        locManager.stopLocation();
        // The same locationListener instance added in onResume is removed here, keeping
        // registrations paired across every pause/resume cycle.
        locManager.removeLocationListener(locationListener);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:

                onBackPressed();
                break;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // With a count of 0 the activity finishes; otherwise one fragment entry is popped.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count == 0) {
            super.onBackPressed();
        } else {
            getSupportFragmentManager().popBackStack();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Also sets the flag back to true after stop.
        mStateEnable = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is destroyed after the activity's own teardown; nothing here touches the map
        // afterwards.
        mapView.onDestroy();

    }


    /**
     * Anonymous inner instance that holds a reference to this activity while registered; onFail
     * does nothing, so a failed fix leaves isFirstLoc true and the next successful fix still
     * recentres.
     */
    LocManager.LocationListener locationListener = new LocManager.LocationListener() {

        @Override
        public void onLocation(AMapLocation aMapLocation) {
            // 首次定位时将镜头移到当前位置
            if (isFirstLoc) {
                // isFirstLoc is cleared even when changeCameraToMyPosition skips the move, so if
                // the first callback has no usable latitude the camera is not recentred on later
                // fixes.
                changeCameraToMyPosition();
                isFirstLoc = false;
            }
        }

        @Override
        public void onFail() {
        }
    };

    public void changeCameraToMyPosition() {
        // Null is tested before 0 because the comparison unboxes the Double; a latitude that is
        // null or exactly 0 skips the move, and only the latitude is tested.
        if (null != LocManager.getInstance().getMyLatitude()
                && 0 != LocManager.getInstance().getMyLatitude()) {
            // Street-level zoom 18 with no tilt; animateCamera gets a null callback, so completion
            // is not observed.
            CameraPosition cp = new CameraPosition.Builder()
                    .target(new LatLng(LocManager.getInstance().getMyLatitude(), LocManager.getInstance().getMyLongitude()))
                    .zoom(18)
                    .tilt(0).build();
            CameraUpdate cu = CameraUpdateFactory
                    .newCameraPosition(cp);
            aMap.animateCamera(cu, null);
        }
    }

    public void changeCamera(Double targetLatitude, Double targetlongitude) {
        // Skips when the latitude is null or the longitude equals 0; 0 != targetlongitude unboxes
        // the longitude, so a null longitude raises NullPointerException.
        if (null != targetLatitude
                && 0 != targetlongitude) {
            CameraPosition cp = new CameraPosition.Builder()
                    .target(new LatLng(targetLatitude, targetlongitude))
                    .zoom(18)
                    .tilt(0).build();
            CameraUpdate cu = CameraUpdateFactory
                    .newCameraPosition(cp);
            aMap.animateCamera(cu, null);
        }
    }

    /**
     * Same guard as the two-argument version, but the caller picks the zoom, e.g.
     * changeCamera(lat, lng, 15f) instead of the fixed 18.
     */
    public void changeCamera(Double targetLatitude, Double targetlongitude, float zoom) {
        if (null != targetLatitude
                && 0 != targetlongitude) {
            CameraPosition cp = new CameraPosition.Builder()
                    .target(new LatLng(targetLatitude, targetlongitude))
                    .zoom(zoom)
                    .tilt(0).build();
            CameraUpdate cu = CameraUpdateFactory
                    .newCameraPosition(cp);
            aMap.animateCamera(cu, null);
        }
    }

    public void setNaviTilte(String strTitle) {
        // Only title lookups are null-checked; the other helpers require their ids in the layout.
        TextView title = (TextView) findViewById(R.id.navi_title);
        if (title != null) {
            title.setText(strTitle);
        }
    }

    public void setNaviTilte(int strTitle) {
        TextView title = (TextView) findViewById(R.id.navi_title);
        if (title != null) {
            title.setText(strTitle);
        }
    }

    public TextView getNaviTilte() {
        TextView title = (TextView) findViewById(R.id.navi_title);
        return title;
    }

    public void setLeftViewVisible(int visible) {
        View rlLeft = findViewById(R.id.rl_left);
        // Expects View.VISIBLE, View.INVISIBLE or View.GONE for the whole rl_left container.
        rlLeft.setVisibility(visible);
    }

    public void setLeftView(int id) {
        ImageView leftView = (ImageView) findViewById(R.id.navi_left);
        leftView.setImageResource(id);
    }

    public void setLeftBtn(View.OnClickListener listener) {
        ImageView leftView = (ImageView) findViewById(R.id.navi_left);
        View viewRL = findViewById(R.id.rl_left);
        // The click goes on rl_left, so the whole left area responds.
        viewRL.setOnClickListener(listener);
    }

    public void setLeftBtn(int resId, View.OnClickListener listener) {
        ImageView leftView = (ImageView) findViewById(R.id.navi_left);
        View viewRL = findViewById(R.id.rl_left);
        leftView.setImageResource(resId);
        viewRL.setOnClickListener(listener);
    }

    public void setRightBtn2(View.OnClickListener listener) {
        ((RelativeLayout) findViewById(R.id.rl_right)).setVisibility(View.VISIBLE);
        ImageView right2 = (ImageView) findViewById(R.id.navi_right2);
        right2.setVisibility(View.VISIBLE);
        right2.setOnClickListener(listener);
    }

    public void setRightBtn2(int id, View.OnClickListener listener) {
        ((RelativeLayout) findViewById(R.id.rl_right)).setVisibility(View.VISIBLE);
        ImageView right2 = (ImageView) findViewById(R.id.navi_right2);
        right2.setVisibility(View.VISIBLE);
        right2.setImageResource(id);
        right2.setOnClickListener(listener);
    }

    public void setRightBtnFilter(View.OnClickListener listener) {
        ((RelativeLayout) findViewById(R.id.rl_right)).setVisibility(View.VISIBLE);
        ImageView right2 = (ImageView) findViewById(R.id.navi_right2);
        right2.setVisibility(View.VISIBLE);
        // Forces navi_right2 into a centred wrap_content position and hides the other right-side
        // controls.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);

        right2.setLayoutParams(params);
        right2.setOnClickListener(listener);
        ImageView navi_right = (ImageView) findViewById(R.id.navi_right);
        navi_right.setVisibility(View.GONE);
        TextView navi_right_txt = (TextView) findViewById(R.id.navi_right_txt);
        navi_right_txt.setVisibility(View.GONE);
    }

    public void setRightBtn(View.OnClickListener listener) {
        ((RelativeLayout) findViewById(R.id.rl_right)).setVisibility(View.VISIBLE);
        ImageView right = (ImageView) findViewById(R.id.navi_right);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(listener);
    }

    public void setRightBtn(int id, View.OnClickListener listener) {
        ((RelativeLayout) findViewById(R.id.rl_right)).setVisibility(View.VISIBLE);
        ImageView right = (ImageView) findViewById(R.id.navi_right);
        right.setVisibility(View.VISIBLE);
        right.setImageResource(id);
        right.setOnClickListener(listener);
    }

    public void setRightTxt(String textRight, View.OnClickListener listener) {
        ((RelativeLayout) findViewById(R.id.rl_right)).setVisibility(View.VISIBLE);
        ImageView right = (ImageView) findViewById(R.id.navi_right);
        TextView right_txt = (TextView) findViewById(R.id.navi_right_txt);
        // Showing the text hides the icon that shares the slot.
        right.setVisibility(View.GONE);
        right_txt.setVisibility(View.VISIBLE);
        right_txt.setText(textRight);
        right_txt.setOnClickListener(listener);
    }

    public void setRightTxt(String textRight) {
        ((RelativeLayout) findViewById(R.id.rl_right)).setVisibility(View.VISIBLE);
        ImageView right = (ImageView) findViewById(R.id.navi_right);
        TextView right_txt = (TextView) findViewById(R.id.navi_right_txt);
        right.setVisibility(View.GONE);
        right_txt.setVisibility(View.VISIBLE);
        right_txt.setText(textRight);
    }

    public void setRightTxt(View.OnClickListener listener) {
        ((RelativeLayout) findViewById(R.id.rl_right)).setVisibility(View.VISIBLE);
        ImageView right = (ImageView) findViewById(R.id.navi_right);
        TextView right_txt = (TextView) findViewById(R.id.navi_right_txt);
        right.setVisibility(View.GONE);
        right_txt.setVisibility(View.VISIBLE);
        right_txt.setOnClickListener(listener);
    }

    /**
     * Calling this getter shows the text and hides the icon as a side effect.
     */
    public TextView getRightTxt() {
        ((RelativeLayout) findViewById(R.id.rl_right)).setVisibility(View.VISIBLE);
        ImageView right = (ImageView) findViewById(R.id.navi_right);
        TextView right_txt = (TextView) findViewById(R.id.navi_right_txt);
        right.setVisibility(View.GONE);
        right_txt.setVisibility(View.VISIBLE);
        return right_txt;
    }

    public boolean isStateEnable() {
        // Returns false only between onSaveInstanceState and the next onStart, onResume or onStop.
        return mStateEnable;
    }

}
