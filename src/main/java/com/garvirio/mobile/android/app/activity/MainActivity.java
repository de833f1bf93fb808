/*
 * Runs the home map screen of a car-rental app. It shows nearby cars, geofence areas and the
 * user's current order, and turns taps into presenter requests whose answers come back through the
 * MainContract.View callbacks. initView wires ButterKnife, EventBus, the AMap listeners, the route
 * and distance searches and the BLE manager, and initData then takes either the logged-in path or
 * the guest path. queryTimeShairingCarOrderByUserIdSucess is the central state switch: it copies
 * order fields into shared fields (orderNo, orderStatus, macAddress, carlat/carlon) and relabels
 * the bottom buttons. The click handlers later branch on those labels and fields. initBottomView
 * resets the screen to the no-order layout, and initStatus maps the stored identity status onto
 * the drawer and the banner.
 */
package com.garvirio.mobile.android.app.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.android.httplib.ActivityStack;
import com.android.httplib.BToast;
import com.clj.fastble.BleManager;
import com.garvirio.mobile.android.MyApplication;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.AppUpdateBean;
import com.garvirio.mobile.android.app.bean.CloseCarDoorBean;
import com.garvirio.mobile.android.app.bean.EfenceListBean;
import com.garvirio.mobile.android.app.bean.ElePileBean;
import com.garvirio.mobile.android.app.bean.MapShowBean;
import com.garvirio.mobile.android.app.bean.OpenCarDoorBean;
import com.garvirio.mobile.android.app.bean.QueryDistanceBetweenVehicleAndParkingBean;
import com.garvirio.mobile.android.app.bean.QueryTimeShairingCarOrderByUserIdBean;
import com.garvirio.mobile.android.app.bean.QueryUserVipBean;
import com.garvirio.mobile.android.app.bean.RemoteGettingCarBean;
import com.garvirio.mobile.android.app.bean.UpdateCancelOrderBean;
import com.garvirio.mobile.android.app.contract.MainContract;
import com.garvirio.mobile.android.app.event.CheckVehicleEvent;
import com.garvirio.mobile.android.app.event.MainCarListRefreshEvent;
import com.garvirio.mobile.android.app.event.MainInitBottomEvent;
import com.garvirio.mobile.android.app.event.MainMemberCenterEvent;
import com.garvirio.mobile.android.app.event.MainRefreshEvent;
import com.garvirio.mobile.android.app.event.QueryTimeShairingCarOrderByUserIdEvent;
import com.garvirio.mobile.android.app.event.ReturnCarRefreshEvent;
import com.garvirio.mobile.android.app.event.TimeOrderCancelEvent;
import com.garvirio.mobile.android.app.event.UpdatePersonInfoEvent;
import com.garvirio.mobile.android.app.presenter.MainPresenter;
import com.garvirio.mobile.android.image.ShowImageUtils;
import com.garvirio.mobile.android.location.LocManager;
import com.garvirio.mobile.android.map.AMapUtils;
import com.garvirio.mobile.android.map.DrivingRouteOverlay;
import com.garvirio.mobile.android.map.WalkRouteOverlay;
import com.garvirio.mobile.android.mvp.base.BaseAmapActivity;
import com.garvirio.mobile.android.util.AndroidUtils;
import com.garvirio.mobile.android.util.HttpUtil;
import com.garvirio.mobile.android.util.PhoneUtil;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.util.TimeUtil;
import com.garvirio.mobile.android.util.apkupdate.ApkUpdateUtils;
import com.garvirio.mobile.android.util.apkupdate.FileDownloadManager;
import com.garvirio.mobile.android.view.CarInfoDialog;
import com.garvirio.mobile.android.view.CarSelectDialog;
import com.garvirio.mobile.android.view.DialogUtils;
import com.garvirio.mobile.android.view.OpenBleDialog;
import com.garvirio.mobile.android.view.ReturnTestDialog;
import com.garvirio.mobile.android.view.TestingDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for MainPresenter and as the listener for drawer, route, distance,
 * info-window, marker and map-click events. initView registers it with each source, so all of
 * those callbacks arrive on this one instance and share its fields.
 */
public class MainActivity extends BaseAmapActivity<MainContract.Presenter> implements MainContract.View,
        DrawerLayout.DrawerListener, RouteSearch.OnRouteSearchListener, DistanceSearch.OnDistanceSearchListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, AMap.OnMapClickListener {
    /**
     * Every request in this class goes through this field, so it has to be assigned before
     * initView's click handlers or initData call into it.
     */
    MainPresenter presenter;
    protected ImmersionBar mImmersionBar;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.left_buttom_img)
    ImageView leftButtomImg;
    @BindView(R.id.left_buttom_tv)
    TextView leftButtomTv;
    @BindView(R.id.left_buttom_ll)
    LinearLayout leftButtomLl;
    @BindView(R.id.right_buttom_img)
    ImageView rightButtomImg;
    @BindView(R.id.right_buttom_tv)
    TextView rightButtomTv;
    @BindView(R.id.right_buttom_ll)
    LinearLayout rightButtomLl;
    @BindView(R.id.center_tv)
    TextView centerTv;
    @BindView(R.id.order_time_img)
    ImageView orderTimeImg;
    @BindView(R.id.my_location)
    ImageView myLocation;
    @BindView(R.id.my_refresh)
    ImageView myRefresh;
    @BindView(R.id.violation_inquiry)
    ImageView violationInquiry;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.city_img)
    ImageView cityImg;
    @BindView(R.id.person_rl)
    RelativeLayout personRl;
    @BindView(R.id.message_center_tv)
    TextView messageCenterTv;
    @BindView(R.id.my_order_tv)
    TextView myOrderTv;
    @BindView(R.id.my_wallet_tv)
    TextView myWalletTv;
    @BindView(R.id.service_center_tv)
    TextView serviceCenterTv;
    @BindView(R.id.user_guide)
    ImageView userGuide;
    @BindView(R.id.user_service_tv)
    TextView userServiceTv;
    @BindView(R.id.contact_service)
    ImageView contactService;
    @BindView(R.id.version_number_tv)
    TextView versionNumberTv;
    @BindView(R.id.renzheng_img)
    ImageView renzhengImg;
    @BindView(R.id.identity_verification_tv)
    TextView identityVerificationTv;
    @BindView(R.id.identity_verification_img)
    ImageView identityVerificationImg;
    @BindView(R.id.identity_verification_ll)
    LinearLayout identityVerificationLl;
    @BindView(R.id.member_center_tv)
    TextView memberCenterTv;
    @BindView(R.id.car_img)
    ImageView carImg;
    @BindView(R.id.car_type_tv)
    TextView carTypeTv;
    @BindView(R.id.send_time_tv)
    TextView sendTimeTv;
    @BindView(R.id.contact_driver_tv)
    TextView contactDriverTv;
    @BindView(R.id.cancel_order_tv)
    TextView cancelOrderTv;
    @BindView(R.id.main_rl)
    RelativeLayout mainRl;
    @BindView(R.id.send_car_rl)
    RelativeLayout sendCarRl;
    @BindView(R.id.tv_renzheng_tip)
    TextView tvRenzhengTip;
    //认证
    @BindView(R.id.tv_renzheng)
    TextView tvRenzheng;
    //认证布局
    @BindView(R.id.layout_renzheng)
    LinearLayout layoutRenzheng;
    @BindView(R.id.invite_friend_tv)
    TextView inviteFriendTv;
    @BindView(R.id.login_out)
    TextView loginOut;

    /**
     * Marker from the most recent onMarkerClick. onMapClick reads it to restore the marker's
     * normal icon and hide its info window when the user taps empty map.
     */
    Marker marker;
    //地理围栏
    List<Polygon> polygonList = new ArrayList<>();
    /**
     * Holds the geofence circles now drawn, alongside polygonList, so that setPolygonShow can
     * toggle them together. queryEfenceListSucess clears both lists before adding the newly
     * fetched shapes.
     */
    List<Circle> circleList = new ArrayList<>();
    //地图上的图标
    private List<Marker> markers;
    /**
     * Replaced with a freshly inflated layout on every getInfoWindow call.
     */
    View mCarInfoView = null;
    /**
     * Popup for the selected car. The menu button, a map click, a new marker click and the back
     * key each dismiss the showing popup first, so a new one never stacks on an open one.
     */
    CarInfoDialog carInfoDialog;
    /**
     * Taken from the order query for statuses 2, 101, 102, 103, 3 and 6. It is passed to order
     * cancel, remote pickup, BLE open-and-bill and the vehicle check dialog.
     */
    private String orderNo = "";//订单编号--用于取消 -- 直接开门关门（预约状态）
    /**
     * Last order status string. The cancel flow branches on "3" versus other statuses, closing the
     * door is refused while it is "103", and onResume re-queries the order only while it is "6".
     * The field is set back to empty when an order ends.
     */
    private String orderStatus = "";//订单状态--取车（预约状态）- 取消（预约状态） 还车--关门--开门

    /**
     * Set only by the status 102 branch. The contact button does nothing while it is empty, and
     * the cancel dialogs call the stored platform customer phone instead.
     */
    private String driverPhone = "";//司机电话
    /**
     * Password that the presenter uses for BLE door actions; it is refreshed from every order
     * query together with macAddress.
     */
    private String blueToothPassword = "";//连接蓝牙的密码
    /**
     * An empty value sends every open and close action to the network requests instead of BLE,
     * whatever the distance.
     */
    private String macAddress = "";//蓝牙mac地址
    /**
     * Car latitude, and with carlon, the car position used for the route, the 500 m BLE distance
     * check, the car marker and the red-packet navigation start. It stays 0 until an order with
     * coordinates arrives.
     */
    private double carlat = 0;//车辆纬度
    private double carlon = 0;//车辆经度
    private RouteSearch mRouteSearch = null;
    private DistanceSearch distanceSearch = null;
    /**
     * Straight-line distance shown in the info window. It stays "--" until addCarToMap formats it
     * with two decimals.
     */
    private String Distance = "--";
    /**
     * Minutes to the car as text, written by onDistanceSearched. For example, a duration of 300 s
     * becomes "5.0".
     */
    private String Time = "--";
    LatLonPoint mStartPoint;//起点
    LatLonPoint mEndPoint;//终点
    /**
     * Heading parsed from the order's currentDirection whenever that field is non-empty.
     */
    private float angle;

    /**
     * Read by the reservation cancel flow. Empty makes the tap do nothing, "0" shows the
     * fee-warning dialog, and any other value is quoted as the number of free cancels left.
     */
    private String tdabtCount = "";//剩余预约取消免费次数
    /**
     * Formatted use time from the order. While it is empty, the delivery-order cancel actions
     * return without showing a dialog.
     */
    private String userTime = "";//用车时间
    //距离格式转化
    private DecimalFormat df = new DecimalFormat("0.00");//保留两位小数

    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable. A second press
     * while it is set ends the process.
     */
    private boolean doubleBackToExit = false;//再按一次退出程序标示

    /**
     * Builder kept only to create dialog once in innitDialog.
     */
    private AlertDialog.Builder builder;
    /**
     * Install prompt shown by onResume after a download has finished. onResume calls isShowing on
     * it, so innitDialog must have run before that point.
     */
    private AlertDialog dialog;

    /**
     * Checked before each open-door action: "0" sends the tap to TestingDialog instead of opening
     * the door. CheckVehicleEvent sets it to "1", and each order query overwrites it with the
     * server's value.
     */
    private String checkVehicle = "0";//0 代表车辆未检测

    //是否需要更新
    private String isNeedUpdate;


    /**
     * Creates a MainPresenter that uses this activity as both context and view, and does so only
     * when the argument is null. A non-null argument is not stored.
     */
    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new MainPresenter(this, this);
        }
    }


    @Override
    protected int attachLayoutId() {
        // Layout inflated by the base activity; every @BindView id below must exist in it.
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Binding has to come first, because every @BindView field used below is null until it
        // runs.
        ButterKnife.bind(this);
        // The immersion bar is kept in a field so that onDestroy can release it.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarView(R.id.top_view).init();
        // Pairs with the unregister in onDestroy. All @Subscribe handlers here run on the main
        // thread, so they can touch views directly.
        EventBus.getDefault().register(this);

        //显示当前城市
        String cityName = SPUtils.getStringParam(this, "loginResult", "cityName", "");
        // Uses the city saved at login, or shows a prompt title when none has been saved yet.
        if (!TextUtils.isEmpty(cityName)) {
            setNaviTilte(cityName);
        } else {
            setNaviTilte("请选择城市");
        }
        versionNumberTv.setText("版本号：V" + "3.2.5");
        // The menu button first dismisses the car popup. Logged-in users then get the drawer
        // opened and a membership refresh, whose result comes back in queryUserVip; guests are
        // sent to login instead.
        setLeftBtn(R.drawable.reserve_icon_menu_selector, v -> {
            if (carInfoDialog != null) {
                if (carInfoDialog.getWindow().isShowing()) {
                    carInfoDialog.getWindow().dismiss();
                }
            }
            boolean isAutoLogin = (boolean) SPUtils.getBooleanParam(this, "ecarego", "isAutoLogin", false);
            if (isAutoLogin) {//已经登录
                drawerLayout.openDrawer(Gravity.START);
                presenter.queryUserVip(SPUtils.getStringParam(this, "loginResult", "userId", ""));
            } else {//没有登录就进入登录界面
                startActivity(new Intent(this, LoginActivity.class));
            }
        });
        //城市图标可见时才能选择城市
        getNaviTilte().setOnClickListener(view -> {
            //选择城市
            if (cityImg.getVisibility() == View.VISIBLE) {
                // The title opens the city picker only while the city icon is visible; the order
                // layouts hide that icon. The request code is REQUEST_SELECT_CAR, which
                // onActivityResult treats as a city result.
                startActivityForResult(new Intent(this, SelectCityActivity.class), REQUEST_SELECT_CAR);
            }
        });
        //活动广告
        setRightBtn(R.drawable.reserve_icon_gift_selector, v -> {
            // isFastClick gating drops rapid repeat taps. The true argument marks this ad request
            // as user-initiated, while initData sends false.
            if (AndroidUtils.isFastClick()) {
                presenter.queryAdsForApp(true);
            }
        });
        //汽车商城
        setRightBtn2(R.mipmap.home_icon_auto_mall, v -> {
            // The mall button has no login check and just opens CarShopActivity.
            startActivity(new Intent(this, CarShopActivity.class));
        });

        // The drawer starts locked closed, so a swipe cannot open it; only the menu button can.
        // onDrawerOpened unlocks it so it can be swiped shut, and onDrawerClosed locks it again.
        drawerLayout.setDrawerListener(this);
        //锁住侧滑
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Created only if still null, so a second initView keeps the marker list it already has.
        if (markers == null) {
            markers = new ArrayList<>();//地图上的车辆图标
        }
        //显示城市图标
        cityImg.setVisibility(View.VISIBLE);

        //路线
        mRouteSearch = new RouteSearch(this);
        // Route results arrive asynchronously in onDriveRouteSearched or onWalkRouteSearched,
        // after addCarToMap starts a search.
        mRouteSearch.setRouteSearchListener(this);
        //距离
        distanceSearch = new DistanceSearch(this);
        // Distance results arrive asynchronously in onDistanceSearched, which turns the first
        // duration into the Time field.
        distanceSearch.setDistanceSearchListener(this);
        //信息窗口
        getAMap().setInfoWindowAdapter(this);
        //覆盖物点击事件
        getAMap().setOnMarkerClickListener(this);
        // 非覆盖物点击事件
        getAMap().setOnMapClickListener(this);

        //拖动地图时隐藏地理围栏
        getAMap().setOnMapTouchListener(motionEvent -> {

            // Fences are hidden while the finger moves and shown again on down and up, so they are
            // off only during a drag.
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setPolygonShow(true);
                    break;

                case MotionEvent.ACTION_MOVE:
                    setPolygonShow(false);
                    break;

                case MotionEvent.ACTION_UP:
                    setPolygonShow(true);
                    break;

            }
        });


        //蓝牙
        BleManager.getInstance().init(getApplication());
        // Configures the BLE library: one reconnect attempt after 3000 ms, a 5000 ms connect
        // timeout and a 10000 ms operation timeout. The presenter's BLE door calls rely on this
        // setup having run.
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 3000)
                .setConnectOverTime(5000)
                .setOperateTimeout(10000);
    }


    @Override
    protected void initData() throws NullPointerException {
        // Login state comes from the "isAutoLogin" flag in preferences; the drawer header is
        // filled only when it is set.
        boolean isAutoLogin = (boolean) SPUtils.getBooleanParam(this, "ecarego", "isAutoLogin", false);
        if (isAutoLogin) {//已经登录
            initPerson();
        }
        // The update check result arrives in queryAppUpdateSucess, which may show an optional or
        // forced update dialog.
        presenter.queryAppUpdate();
        // The install dialog is built here so that onResume can show it once MyApplication reports
        // a finished download.
        innitDialog();
        presenter.queryAdsForApp(false);
        //底部布局是否显示
        String userId = SPUtils.getStringParam(MainActivity.this, "loginResult", "userId", "");
        // A stored userId means the order query decides the layout. Without one, the screen loads
        // the fences and the cars near the located city, or shows a location error when the
        // locator has no city yet.
        if (!"".equals(userId)) {//已经登录
            presenter.queryTimeShairingCarOrderByUserId(userId, false);
        } else {//未登录：查询地理围栏和附近车辆
            presenter.queryEfenceList("", "", 2);
            if (!TextUtils.isEmpty(LocManager.getInstance().getCityName())) {
                presenter.queryNearVehicle(LocManager.getInstance().getCityName(), String.valueOf(LocManager.getInstance().getMyLongitude()), String.valueOf(LocManager.getInstance().getMyLatitude()));
            } else {
                BToast.showToast(this, "定位失败，请检查网络设置或去设置中开启定位权限,然后重启app");
                // Setting locationErro to false records that the nearby-car query was skipped;
                // queryNearVehicleSucess sets it back to true.
                MyApplication.locationErro = false;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainCarListRefreshEvent event) {
        // Reloads nearby cars for the located city. With no city it only records the failure in
        // locationErro and shows no toast.
        if (!TextUtils.isEmpty(LocManager.getInstance().getCityName())) {
            presenter.queryNearVehicle(LocManager.getInstance().getCityName(), String.valueOf(LocManager.getInstance().getMyLongitude()), String.valueOf(LocManager.getInstance().getMyLatitude()));
        } else {
            MyApplication.locationErro = false;
        }
    }

    //登录成功获取数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainRefreshEvent event) {
        // Only the "login" tag is handled. It refills the drawer header and then takes the same
        // logged-in or guest branch as initData.
        if ("login".equals(event.getTag())) {
            //登录成功后重新刷新首页
            initPerson();
            String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
            if (!"".equals(userId)) {//已经登录
                presenter.queryTimeShairingCarOrderByUserId(userId, false);
            } else {//未登录：查询地理围栏和附近车辆
                presenter.queryEfenceList("", "", 2);
                if (!TextUtils.isEmpty(LocManager.getInstance().getCityName())) {
                    presenter.queryNearVehicle(LocManager.getInstance().getCityName(), String.valueOf(LocManager.getInstance().getMyLongitude()), String.valueOf(LocManager.getInstance().getMyLatitude()));
                } else {
                    BToast.showToast(this, "定位失败，请检查网络设置或去设置中开启定位权限,然后重启app");
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainInitBottomEvent event) {
        // Resets the screen to the no-order layout and closes the drawer in case the event came
        // while it was open.
        initBottomView();
        drawerLayout.closeDrawer(Gravity.START);
    }

    //第二次检测后 车辆正常--改变开门状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckVhehicleRefresh(CheckVehicleEvent event) {
        // Lets the next open-door tap skip TestingDialog until an order query writes the server
        // value again.
        checkVehicle = "1";
    }


    //更换图片
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHeadImageRefresh(UpdatePersonInfoEvent event) {
        // "headImage" reloads the circular avatar from preferences. "identity" re-reads the stored
        // status through initStatus; any other tag is ignored.
        if ("headImage".equals(event.tag)) {
            // 设置 加载出来前显示的图片
            ShowImageUtils.showImageViewToCircle(this, R.mipmap.personal_head_def,
                    SPUtils.getStringParam(MainActivity.this, "loginResult", "headImage", ""), ivHead);
        } else if ("identity".equals(event.tag)) {
            String status = SPUtils.getStringParam(this, "loginResult", "status", "");
            initStatus(status);
        }
    }

    //订单还车成功后处理事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCarReturn(ReturnCarRefreshEvent event) {
        // Same reset as orderDetailFail. Clearing orderStatus stops onResume from re-querying a
        // finished order, and the center button is re-enabled because the return range check may
        // have disabled it.
        orderStatus = "";
        initBottomView();
        centerTv.setClickable(true);
        centerTv.setEnabled(true);
        orderTimeTv.setVisibility(View.GONE);
        orderTimeImg.setVisibility(View.GONE);
        centerTv.setBackgroundResource(R.drawable.reserve_btn_bg_selector);
    }

    //分时租赁的订单处理事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTimeShairingOrderRefresh(QueryTimeShairingCarOrderByUserIdEvent event) {
        // Closes the drawer so the refreshed order layout is visible, then re-queries the order
        // without the isFlash flag.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
        String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
        presenter.queryTimeShairingCarOrderByUserId(userId, false);
    }

    //会员中心刷新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMemberCenterRefresh(MainMemberCenterEvent event) {
        // Closes the drawer and reloads ads as a user request (true), which is how the member
        // center result reaches the screen.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
        presenter.queryAdsForApp(true);
    }


    //订单被取消
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTimeOrderCancelRefresh(TimeOrderCancelEvent event) {
        //17: 司机取消
        if ("17".equals(event.getMsgType())) {
            // Message type "17" is reported as a driver cancel and every other type as a system
            // cancel; both then reset the bottom layout.
            BToast.showToast(this, "司机取消订单");
        } else {//系统自动取消
            BToast.showToast(this, "系统自动取消订单");
        }
        initBottomView();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // A finished download shows the install prompt on each return to this screen until the
        // prompt's exit button clears the flag.
        if (MyApplication.isDownLoadFinish) {
            if (!dialog.isShowing()) {
                dialog.show();//更新安装包
            }
        }
        // The identity status is re-read on every resume, so banner and drawer text catch up with
        // changes made on other screens.
        String statusStr = SPUtils.getStringParam(this, "loginResult", "status", "");
        initStatus(statusStr);
        //更新车辆的状态
        if ("6".equals(orderStatus)) {
            // Only a billing order is re-queried, with isFlash true, so that the order-time text
            // stays as it is.
            String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
            if (!"".equals(userId)) {//已经登录
                presenter.queryTimeShairingCarOrderByUserId(userId, true);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release the immersion bar, or its last state is remembered the next time the screen
        // opens.
        if (mImmersionBar != null)
            mImmersionBar.destroy();  //不调用该方法，如果界面bar发生改变，在不关闭app的情况下，退出此界面再进入将记忆最后一次bar改变的状态
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // Unlocks the drawer while it is open so it can be swiped closed.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Locks the drawer closed again so that swipes on the map cannot open it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }


    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    //驾车路线的监听
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // clear() removes every overlay, including fences and car markers. addStartAndEndMarker
        // adds the markers back and re-queries the fences afterwards.
        getAMap().clear();// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    // Only the first path is drawn. Node markers are hidden, the traffic-colored
                    // line is used, and zoomToSpan comes last so the camera fits the finished
                    // route.
                    final DrivePath drivePath = result.getPaths().get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, getAMap(), drivePath, result.getStartPos(),
                            result.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//用颜色展示交通拥堵情况
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    addStartAndEndMarker("drive", null);
                    drivingRouteOverlay.zoomToSpan();
                } else if (result != null && result.getPaths() == null) {
                    BToast.showToast(this, "抱歉，未找到路线结果，请重试");
                }
            } else {
                BToast.showToast(this, "抱歉，未找到路线结果，请重试");
            }
        } else {
            // A failed search shows the raw AMap error code as text.
            Toast.makeText(getApplicationContext(), String.valueOf(errorCode), Toast.LENGTH_SHORT).show();
        }
    }

    //步行路线规划
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        // Mirrors the drive handler for walks: it clears the map, draws the first path without
        // node icons, adds the markers and zooms to the route.
        getAMap().clear();// 清理地图上的所有覆盖物
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    final WalkPath walkPath = result.getPaths().get(0);
                    WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(
                            this, getAMap(), walkPath, result.getStartPos(),
                            result.getTargetPos());
                    walkRouteOverlay.removeFromMap();
                    walkRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    walkRouteOverlay.addToMap();
                    addStartAndEndMarker("walk", null);
                    walkRouteOverlay.zoomToSpan();
                } else if (result != null && result.getPaths() == null) {
                    BToast.showToast(this, "抱歉，未找到路线结果，请重试");
                }
            } else {
                BToast.showToast(this, "抱歉，未找到路线结果，请重试");
            }
        } else {
            // The error code is passed straight to BToast for display.
            BToast.showToast(getApplicationContext(), errorCode);

        }
    }

    //添加车辆及位置覆盖物
    private void addStartAndEndMarker(String polylineType, QueryTimeShairingCarOrderByUserIdBean bean) {

        // Builds the car marker view: the car icon with the plate number lpn from the last order
        // query. createBitmap copies the whole decoded bitmap, from (0,0) to its full width and
        // height.
        Bitmap carBitMap = BitmapFactory.decodeResource(getResources(), R.mipmap.reserve_icon_car);
        Bitmap carBitMap1 = Bitmap.createBitmap(carBitMap, 0, 0, carBitMap.getWidth(), carBitMap.getHeight());
        View myLocationMarkerView = LayoutInflater.from(this).inflate(R.layout.car_marker, null);
        ImageView carImg = (ImageView) myLocationMarkerView.findViewById(R.id.car_img);
        TextView carNameTv = (TextView) myLocationMarkerView.findViewById(R.id.car_lpn);
        carImg.setImageBitmap(carBitMap1);
        carNameTv.setText(lpn);

        // Only the billing detail view, type "detail", skips the user-location marker; the drive
        // and walk routes draw it at the located position.
        if (!"detail".equals(polylineType)) {
            getAMap().addMarker(new MarkerOptions()
                    .position(new LatLng(LocManager.getInstance().getMyLatitude(), LocManager.getInstance().getMyLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.send_icon_location_map)));

        } else {
            //获取红包车点
            if ("1".equals(bean.getEnvelopesVehicle())) {
                // Red-packet points are drawn only when envelopesVehicle is "1". Each
                // returnLocation entry is read as [lat, lon, name]: entries 0 and 1 place the
                // marker, and onMarkerClick later passes entry 2 to the presenter's nav as the
                // destination label.
                for (String[] po : bean.getReturnLocation()) {
                    //添加红包点
                    View redPacketMarkerView = LayoutInflater.from(this).inflate(R.layout.red_packet_marker, null);
                    Marker markerRedPackge = getAMap().addMarker(new MarkerOptions()
                            .position(new LatLng(Double.valueOf(po[0]), Double.valueOf(po[1])))
                            .icon(BitmapDescriptorFactory.fromView(redPacketMarkerView))
                            .title("redPacket"));
                    // The string array is stored on the marker so onMarkerClick can read it back;
                    // the "redPacket" title is what routes the click there.
                    markerRedPackge.setObject(po);
                    markerRedPackge.setAnchor(0.5f, 0.5f);
                    markerRedPackge.setClickable(true);

                }
            }
        }
        // The marker's title carries the route type and its object carries the order bean, which
        // is null for drive and walk. It is not clickable, so taps on it are not delivered to
        // onMarkerClick.
        Marker markerCar = getAMap().addMarker(new MarkerOptions()
                .position(new LatLng(carlat, carlon))
                .icon(BitmapDescriptorFactory.fromView(myLocationMarkerView))
                .title(polylineType));

        markerCar.setObject(bean);
        markerCar.setAnchor(0.5f, 0.5f);
        // The info window is opened right away; getInfoWindow builds it from Distance, Time and
        // the car position. The fence query that follows re-adds the fences that the earlier map
        // clear removed.
        markerCar.showInfoWindow();
        markerCar.setClickable(false);
        //查询地理围栏
        presenter.queryEfenceList("", "", 2);
    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
        // A success code with a null result shows the no-route toast, an empty result list shows
        // it too, and a failure code shows the raw code.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (distanceResult != null && distanceResult.getDistanceResults() != null) {
                // Only the first result counts. Its duration in seconds is divided by 60f, so 450
                // s becomes "7.5".
                if (distanceResult.getDistanceResults().size() == 0) {
                    BToast.showToast(this, "抱歉，未找到路线结果，请重试");
                } else {
                    //耗时（分钟）
                    Time = String.valueOf(distanceResult.getDistanceResults().get(0).getDuration() / 60f);
                }
            } else {
                BToast.showToast(this, "抱歉，未找到路线结果，请重试");
            }
        } else {
            BToast.showToast(getApplicationContext(), errorCode);


        }
    }

    // 非覆盖物点击事件
    @Override
    public void onMapClick(LatLng latLng) {
        // Acts only when the last clicked marker is a nearby-car marker, that is, when its object
        // is a DataListBean. It restores the red or normal icon by envelopesVehicle, which undoes
        // the highlight that onMarkerClick set, and then closes the car popup.
        if (marker != null && marker.getObject() instanceof MapShowBean.DataListBean) {
            marker.hideInfoWindow();
            Bitmap carBitMap = null;
            if ("1".equals(((MapShowBean.DataListBean) marker.getObject()).getEnvelopesVehicle())) {
                carBitMap = BitmapFactory.decodeResource(getResources(), R.mipmap.reserve_icon_car_red);
            } else {
                carBitMap = BitmapFactory.decodeResource(getResources(), R.mipmap.reserve_icon_car);
            }
            Bitmap carBitMap1 = Bitmap.createBitmap(carBitMap, 0, 0, carBitMap.getWidth(), carBitMap.getHeight());
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(carBitMap1));
            marker.setFlat(true);
            if (carInfoDialog != null) {
                if (carInfoDialog.getWindow().isShowing()) {
                    carInfoDialog.getWindow().dismiss();
                }
            }
        }
    }

    // 覆盖物点击事件
    @Override
    public boolean onMarkerClick(Marker marker) {
        // The clicked marker is remembered for onMapClick before any branch runs.
        this.marker = marker;
        // Puts the previous highlighted car back to its red or normal icon. It casts that marker's
        // object to DataListBean, which holds because only car markers are assigned to lastMarker.
        if (lastMarker != null) {
            Bitmap carBitMap = null;
            if ("1".equals(((MapShowBean.DataListBean) lastMarker.getObject()).getEnvelopesVehicle())) {
                carBitMap = BitmapFactory.decodeResource(getResources(), R.mipmap.reserve_icon_car_red);
            } else {
                carBitMap = BitmapFactory.decodeResource(getResources(), R.mipmap.reserve_icon_car);
            }
            Bitmap carBitMap1 = Bitmap.createBitmap(carBitMap, 0, 0, carBitMap.getWidth(), carBitMap.getHeight());
            lastMarker.setIcon(BitmapDescriptorFactory.fromBitmap(carBitMap1));
            lastMarker.setAnchor(0.5f, 0.5f);
            lastMarker.setFlat(true);
        }
        // A red-packet marker asks the presenter to navigate from the car position to the point.
        // Its coordinates and label come from the array stored by addStartAndEndMarker.
        if ("redPacket".equals(marker.getTitle())) {
            String[] po = (String[]) marker.getObject();
            presenter.nav(carlat, carlon, Double.valueOf(po[0]), Double.valueOf(po[1]), "当前位置", po[2]);
        } else {
            // Any other clickable marker is a nearby car. It gets the chosen icon and becomes
            // lastMarker, and any open popup is dismissed before a new CarInfoDialog for its
            // vehicleId opens at the bottom of mainRl.
            MapShowBean.DataListBean car = (MapShowBean.DataListBean) marker.getObject();
            Bitmap carBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.reserve_icon_car_choose);
            Bitmap newBitmap = Bitmap.createBitmap(carBitmap, 0, 0, carBitmap.getWidth(), carBitmap.getHeight());
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(newBitmap));
            marker.setFlat(true);
            marker.setAnchor(0.5f, 0.5f);
            lastMarker = this.marker;
            if (carInfoDialog != null) {
                if (carInfoDialog.getWindow().isShowing()) {
                    carInfoDialog.getWindow().dismiss();
                }
            }
            carInfoDialog = new CarInfoDialog(this, car.getVehicleId());
            carInfoDialog.getWindow().showAtLocation(mainRl, Gravity.BOTTOM, 0, 0);
        }


        // Returning true marks the click as handled, so the map skips its own default marker
        // handling.
        return true;
    }

    //获取覆盖物的信息
    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated for each request, and the presenter fills it using the current
        // Distance, Time and car position strings.
        mCarInfoView = LayoutInflater.from(this).inflate(
                R.layout.map_marker, null);
        presenter.setInforWindow(marker, mCarInfoView, Distance, Time, carlat, carlon);
        return mCarInfoView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returns null because getInfoWindow already supplies the whole window.
        return null;
    }

    /**
     * Car marker highlighted by the previous click, restored to its normal icon on the next marker
     * click.
     */
    Marker lastMarker;

    @OnClick({R.id.contact_service, R.id.left_buttom_ll, R.id.right_buttom_ll, R.id.center_tv, R.id.city_img, R.id.my_refresh, R.id.my_location, R.id.violation_inquiry, R.id.person_rl, R.id.message_center_tv, R.id.my_order_tv, R.id.my_wallet_tv, R.id.service_center_tv, R.id.user_guide, R.id.user_service_tv, R.id.version_number_tv, R.id.tv_renzheng, R.id.contact_driver_tv, R.id.cancel_order_tv, R.id.member_center_tv, R.id.invite_friend_tv, R.id.login_out})
    public void onViewClicked(View view) {
        // One handler serves every bound view. Several branches send guests to LoginActivity and
        // return before doing anything else.
        switch (view.getId()) {
            case R.id.city_img:
                // Same guard as the title tap: the city picker opens only while the city icon is
                // visible.
                if (cityImg.getVisibility() == View.VISIBLE) {
                    startActivityForResult(new Intent(this, SelectCityActivity.class), REQUEST_SELECT_CAR);
                }
                break;
            //联系客服
            case R.id.contact_service:
                // Calls the customer phone saved under the "init" preferences, with an empty
                // default.
                PhoneUtil.call(this, SPUtils.getStringParam(this, "init", "platformCustomerPhone", ""));
                break;
            //联系司机
            case R.id.contact_driver_tv:
                // The driver phone is set only for delivery orders, so this tap does nothing in
                // other states.
                if (!TextUtils.isEmpty(driverPhone)) {
                    PhoneUtil.call(this, driverPhone);
                }
                break;
            case R.id.invite_friend_tv:
                startActivity(new Intent(this, InviteActivity.class));
                break;
            case R.id.cancel_order_tv://取消送车订单
                // An empty userTime means no delivery order has been loaded, so the tap is
                // ignored.
                if ("".equals(userTime)) {
                    return;
                } else {
                    // When getTimeDistance2 returns false, the free-cancel dialog's confirm button
                    // calls updateCancelOrder. When it returns true, the confirm button phones the
                    // driver, or customer service if there is no driver phone, and does not
                    // cancel.
                    if (!TimeUtil.getTimeDistance2(userTime)) {
                        DialogUtils.showCustomDialog(this, "距离送车时间2小时前取消免服务费，系统将在3个工作日内退回您的服务费",
                                "取消订单", (dialogInterface1, which) -> {
                                    //取消订单
                                    String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
                                    presenter.updateCancelOrder(userId, orderNo);
                                }, "取消", (dialogInterface12, which) -> {

                                }).show();

                    } else {
                        DialogUtils.showCustomDialog(this, "距离送车时间2小时内取消服务费不可退，是否确认取消",
                                "取消订单", (dialogInterface13, which) -> {
                                    //联系司机
                                    if (!TextUtils.isEmpty(driverPhone)) {
                                        PhoneUtil.call(this, driverPhone);
                                    } else {
                                        PhoneUtil.call(this, SPUtils.getStringParam(this, "init", "platformCustomerPhone", ""));
                                    }
                                }, "取消", (dialogInterface14, which) -> {

                                }).show();
                    }
                }
                break;
            // Branches on the banner label that initStatus wrote: the identity screen for
            // verification, the deposit screen for payment, or the Bluetooth dialog for settings.
            case R.id.tv_renzheng:
                //去认证
                if ("去认证".equals(tvRenzheng.getText())) {
                    startActivityForResult(new Intent(this, IdentityActivity.class), REQUEST_IDENTITY);
                    //去缴纳
                } else if ("去缴纳".equals(tvRenzheng.getText())) {
                    //跳转到押金页面
                    startActivity(new Intent(this, CashPledgeActivity.class));
                    //去蓝牙
                } else if ("去设置".equals(tvRenzheng.getText())) {
                    OpenBleDialog openBleDialog = new OpenBleDialog();
                    openBleDialog.show(getSupportFragmentManager(), "openBleDialog");
                }
                break;
            case R.id.my_refresh:
                // Re-queries the order and runs the return-range check, both with isFlash true.
                // This updates the center button's enabled state without opening the return
                // dialog.
                String userId1 = SPUtils.getStringParam(this, "loginResult", "userId", "");
                presenter.queryTimeShairingCarOrderByUserId(userId1, true);
                presenter.queryDistanceBetweenVehicleAndParking(SPUtils.getStringParam(this, "loginResult", "userId", ""), true);

                break;

            //违章查询
            case R.id.violation_inquiry:
                // The violation screen needs a login; guests are sent to LoginActivity.
                if (!(boolean) SPUtils.getBooleanParam(this, "ecarego", "isAutoLogin", false)) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                startActivity(new Intent(this, PeccancyActivity.class));
                break;
            //定位
            case R.id.my_location:
                // Location permission is requested on each tap. The result runs asynchronously in
                // the subscribe callback, after this switch has already returned.
                new RxPermissions(MainActivity.this)
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(granted -> {
                            if (granted) {
                                // isLocation true recenters the map on the user. While billing it
                                // is false, the button shows the charging icon, and the tap
                                // queries charging piles instead.
                                if (isLocation) {
                                    changeCameraToMyPosition();
                                } else {
                                    String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
                                    presenter.selectElePileInfo(userId, "");
                                }
                            } else {
                                BToast.showToast(MainActivity.this, "请打开定位");
                            }
                        });
                break;
            //个人信息
            case R.id.person_rl:
                // Logged-in users open the profile with REQUEST_SELF_INFO, whose result
                // onActivityResult ignores.
                boolean isAutoLogin = (boolean) SPUtils.getBooleanParam(this, "ecarego", "isAutoLogin", false);
                if (isAutoLogin) {//已经登录
                    startActivityForResult(new Intent(this, PersonInfoActivity.class), REQUEST_SELF_INFO);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            //消息中心
            case R.id.message_center_tv:
                startActivity(new Intent(this, MyMessageActivity.class));
                break;
            //我的订单
            case R.id.my_order_tv:
                //进入我的订单页面
                startActivity(new Intent(this, MyOrderActivity.class));
                break;
            //我的钱包
            case R.id.my_wallet_tv:
                //进入我的钱包
                startActivity(new Intent(this, MyWalletActivity.class));
                break;
            //服务中心
            case R.id.service_center_tv:
                //进入服务中心页面
                startActivity(new Intent(this, ServiceCenterActivity.class));
                break;
            //用户指南
            case R.id.user_guide:
                // The guide page is loaded by a relative path inside WebViewActivity, while the
                // agreement below passes only a title.
                Intent intent0 = new Intent(this, WebViewActivity.class);
                intent0.putExtra("webview", "用车指南");
                intent0.putExtra("url", "/html/carGuide/index.html");
                startActivity(intent0);
                break;
            //用户协议
            case R.id.user_service_tv:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("webview", getString(R.string.agreement));
                startActivity(intent);
                break;
            //版本号
            case R.id.version_number_tv:
                // Counts toward the five-tap gesture handled by onDisplaySettingButton.
                onDisplaySettingButton();
                break;
            //左下按钮
            case R.id.left_buttom_ll:

                // The left button requires a login before the permission request even starts.
                boolean isAutoLogin2 = (boolean) SPUtils.getBooleanParam(this, "ecarego", "isAutoLogin", false);
                if (!isAutoLogin2) {//未登录
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                new RxPermissions(this)
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(granted -> {
                            if (granted) {
                                // The labels were set by initBottomView or the order callbacks, so
                                // the button text itself encodes the current mode: charging,
                                // cancel reservation, or open door.
                                if ("我要充电".equals(leftButtomTv.getText().toString())) {

                                    String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");

                                    presenter.selectElePileInfo(userId, "");
                                } else if ("取消预订".equals(leftButtomTv.getText().toString())) {//取消预订
                                    // A reservation in status "3" uses the free-cancel count; all
                                    // other statuses go through the delivery-time dialogs that
                                    // match the cancel_order_tv branch.
                                    if ("3".equals(orderStatus)) {
                                        // With an empty count the tap is dropped. A count of "0"
                                        // warns about the cancel fee, and any other count is shown
                                        // as the number of free cancels left.
                                        if ("".equals(tdabtCount)) {
                                            return;
                                        } else if ("0".equals(tdabtCount)) {
                                            DialogUtils.showCustomDialog(this, "确认要取消吗？",
                                                    "您今日免费取消订单的机会已用完，将收取10元/单的手续费，是否取消订单？",
                                                    "确认取消", (dialogInterface1, which) -> {
                                                        //取消订单
                                                        String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
                                                        presenter.updateCancelOrder(userId, orderNo);
                                                    }, "放弃取消", (dialogInterface12, which) -> {

                                                    }).show();
                                        } else {
                                            DialogUtils.showCustomDialog(this, "确认要取消吗？",
                                                    "您还剩余" + tdabtCount + "次免费取消订单的机会，从第4次起每次取消将收取10元手续费。",
                                                    "确认取消", (dialogInterface1, which) -> {
                                                        //取消订单
                                                        String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
                                                        presenter.updateCancelOrder(userId, orderNo);
                                                    }, "放弃取消", (dialogInterface12, which) -> {

                                                    }).show();
                                        }
                                    } else {
                                        // Delivery orders follow the same time rule as the
                                        // cancel_order_tv branch: cancel when getTimeDistance2 is
                                        // false, otherwise the confirm button calls the driver or
                                        // customer service.
                                        if ("".equals(userTime)) {
                                            return;
                                        } else if (!TimeUtil.getTimeDistance2(userTime)) {
                                            DialogUtils.showCustomDialog(this, "距离送车时间2小时前取消免服务费，系统将在30分钟内退回您的服务费",
                                                    "取消订单", (dialogInterface1, which) -> {
                                                        //取消订单
                                                        String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
                                                        presenter.updateCancelOrder(userId, orderNo);
                                                    }, "取消", (dialogInterface12, which) -> {

                                                    }).show();

                                        } else {
                                            DialogUtils.showCustomDialog(this, "距离送车时间2小时内取消服务费不可退，是否确认取消",
                                                    "取消订单", (dialogInterface13, which) -> {
                                                        //联系司机
                                                        if (!TextUtils.isEmpty(driverPhone)) {
                                                            PhoneUtil.call(this, driverPhone);
                                                        } else {
                                                            PhoneUtil.call(this, SPUtils.getStringParam(this, "init", "platformCustomerPhone", ""));
                                                        }
                                                    }, "取消", (dialogInterface14, which) -> {

                                                    }).show();
                                        }
                                    }
                                } else if ("开门".equals(leftButtomTv.getText().toString())) {
                                    // An unchecked vehicle, checkVehicle "0", opens TestingDialog
                                    // with the order number instead of opening the door.
                                    if (checkVehicle.equals("0")) {
                                        TestingDialog testingDialog = new TestingDialog();
                                        testingDialog.setData(orderNo);
                                        testingDialog.show(getFragmentManager(), "testingDialog");
                                    } else {
                                        //计算距离
                                        double distance = AMapUtils.calculateDistance(LocManager.getInstance().getMyLongitude(), LocManager.getInstance().getMyLatitude(),
                                                carlon, carlat);
                                        //如果蓝牙地址存在
                                        if (!"".equals(macAddress)) {
                                            // For example, a user 320 m away with a MAC and
                                            // Bluetooth on calls openDoorByBle. At 800 m, or on a
                                            // device whose adapter is switched off, openCarDoor
                                            // runs over the network with "left", which
                                            // openCarDoorSucess reads to skip the layout change.
                                            if (distance < 500) {
                                                BluetoothAdapter adapters = BluetoothAdapter.getDefaultAdapter();
                                                // A device with no adapter also takes the BLE
                                                // branch; only an adapter that exists and is
                                                // switched off falls back to the network request.
                                                if (null == adapters || adapters.isEnabled()) {
                                                    //走蓝牙
                                                    if ("".equals(macAddress)) {
                                                        BToast.showToast(this, "后台返回的mac地址为空");
                                                    } else {
                                                        String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
                                                        presenter.openDoorByBle(macAddress, blueToothPassword, userId, LocManager.getInstance().getMyLongitude() + "", LocManager.getInstance().getMyLatitude() + "", LocManager.getInstance().getAddress());
                                                    }

                                                } else {
                                                    String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
                                                    presenter.openCarDoor(userId, LocManager.getInstance().getMyLongitude() + "", LocManager.getInstance().getMyLatitude() + "", LocManager.getInstance().getAddress(), "left");
                                                }

                                            } else {
                                                String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
                                                presenter.openCarDoor(userId, LocManager.getInstance().getMyLongitude() + "", LocManager.getInstance().getMyLatitude() + "", LocManager.getInstance().getAddress(), "left");
                                            }
                                        } else {
                                            String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
                                            presenter.openCarDoor(userId, LocManager.getInstance().getMyLongitude() + "", LocManager.getInstance().getMyLatitude() + "", LocManager.getInstance().getAddress(), "left");
                                        }
                                    }
                                }

                            } else {
                                // 未开启定位权限
                                BToast.showToast(this, "请打开定位,否则无法使用此功能");
                            }
                        });
                break;
            //右下按钮
            case R.id.right_buttom_ll:
                //判断是否登录
                boolean isAutoLogin1 = (boolean) SPUtils.getBooleanParam(this, "ecarego", "isAutoLogin", false);
                // The right button checks login, then identity, then deposit, each returning early
                // with its own dialog, before it asks for location permission.
                if (!isAutoLogin1) {//未登录
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                //个人状态判断
                String status = SPUtils.getStringParam(this, "loginResult", "status", "");
                // Only status "3" passes. Every other status, including empty, gets a dialog that
                // leads to IdentityActivity.
                if (!"3".equals(status)) {
                    //跳转认证
                    DialogUtils.showCustomDialog(this,
                            "身份认证后方可开始使用车辆！", "身份认证", (dialogInterface, which) -> {
                                // 进入个人认证
                                startActivity(new Intent(this, IdentityActivity.class));
                            }, "取消", (dialogInterface, which) -> {

                            }).show();
                    return;
                }
                //判断是否缴纳押金
                String deposit = SPUtils.getStringParam(this, "loginResult", "vehicleDeposit", "");
                // A stored deposit equal to 0 blocks use unless isVirtualUser is "1". The stored
                // value is expected to be a numeric string that Float.parseFloat can read.
                if (Float.parseFloat(deposit) == 0 && !"1".equals(SPUtils.getStringParam(this, "loginResult", "isVirtualUser", "") )) {
                    //跳转缴纳押金
                    DialogUtils.showCustomDialog(this,
                            "您还未缴纳押金，请先缴纳押金再用车！", "缴纳押金", (dialogInterface, which) -> {
                                startActivity(new Intent(this, CashPledgeActivity.class));
                            }, "取消", (dialogInterface, which) -> {

                            }).show();
                    return;
                }
                new RxPermissions(this)
                        .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(granted -> {
                            if (granted) {
                                // 预定
                                if ("送车上门".equals(rightButtomTv.getText().toString())) {
                                    startActivity(new Intent(this, SendCarActivity.class));
                                } else if ("远程取车".equals(rightButtomTv.getText().toString())) {
                                    // Remote pickup only runs after the confirm dialog, and it
                                    // sends just orderNo; remoteGettingCarSucess then switches the
                                    // layout to billing.
                                    DialogUtils.showCustomDialog(this, "取车提示",
                                            "如选择取车，将为您马上取车，并开始计费。",
                                            "现在取车", (dialogInterface1, which) -> {
                                                presenter.remoteGettingCar(orderNo);
                                            }, "暂不取车", (dialogInterface12, which) -> {

                                            }).show();

                                } else if ("关门".equals(rightButtomTv.getText().toString())) {
                                    //判断是否开门
                                    if ("103".equals(orderStatus)) {
                                        // While orderStatus is "103" the door has not been opened
                                        // to start billing, so closing is refused with a toast.
                                        BToast.showToast(this, "请先开门计费");
                                    } else {
                                        //计算距离
                                        double distance = AMapUtils.calculateDistance(LocManager.getInstance().getMyLongitude(), LocManager.getInstance().getMyLatitude(),
                                                carlon, carlat);
                                        //如果有蓝牙地址
                                        if (!"".equals(macAddress)) {
                                            // Same choice as opening: within 500 m with a MAC and
                                            // no disabled adapter, colseDoorByBle is used;
                                            // otherwise closeCarDoor is used over the network.
                                            if (distance < 500) {
                                                BluetoothAdapter adapters = BluetoothAdapter.getDefaultAdapter();
                                                if (null == adapters || adapters.isEnabled()) {
                                                    //走蓝牙
                                                    if ("".equals(macAddress)) {
                                                        BToast.showToast(this, "后台返回的mac地址为空");
                                                    } else {
                                                        String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
                                                        presenter.colseDoorByBle(macAddress, blueToothPassword, userId);
                                                    }
                                                } else {
                                                    String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
                                                    presenter.closeCarDoor(userId);
                                                }

                                            } else {
                                                //距离较远--关门走http请求
                                                String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
                                                presenter.closeCarDoor(userId);
                                            }
                                        } else {
                                            //没有蓝牙地址--关门就去走http请求
                                            String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
                                            presenter.closeCarDoor(userId);
                                        }
                                    }
                                }


                            } else {
                                // 未开启定位权限
                                BToast.showToast(this, "请打开定位,否则无法使用此功能");
                            }
                        });
                break;
            //退出登录
            case R.id.login_out:
                // Logout clears the auto-login flag, the coupon state and the whole "loginResult"
                // store. It then writes back the located city as cityName if that key is now
                // empty, so initBottomView can still show a title.
                SPUtils.setBooleanParam(this, "ecarego", "isAutoLogin", false);
                //清理优惠券 状态
                SPUtils.setStringParam(getBaseContext(), "usecar", "isCouponStatu",  "" );
                SPUtils.clear(this, "loginResult");
                if (TextUtils.isEmpty(SPUtils.getStringParam(this, "loginResult", "cityName", ""))) {
                    SPUtils.setStringParam(this, "loginResult", "cityName", LocManager.getInstance().getCityName());
                }
                //恢复首页底部布局
                initBottomView();
                // Resets the bottom layout and closes the drawer before the delayed jump to login.
                drawerLayout.closeDrawer(Gravity.START);
                Handler handler = new Handler();
                Runnable runnable = () -> startActivity(new Intent(this, LoginActivity.class));
                // LoginActivity starts 1000 ms later through a posted Runnable, after the drawer
                // has started to close.
                handler.postDelayed(runnable, 1000);


                break;
            // Routes by the text that initStatus or goToRenZhenOrPay set: the identity screen, the
            // deposit screen, nothing for a corporate user, or the member center for a VIP name.
            case R.id.member_center_tv:
                //跳转实名认证
                if ("实名认证".equals(memberCenterTv.getText()) || "重新认证".equals(memberCenterTv.getText())) {
                    startActivityForResult(new Intent(this, IdentityActivity.class), REQUEST_IDENTITY);
                    //跳转缴纳押金
                } else if ("缴纳押金".equals(memberCenterTv.getText())) {
                    startActivity(new Intent(this, CashPledgeActivity.class));
                } else if ("企业用户".equals(memberCenterTv.getText())) {
                    //企业用户不跳转
                } else {
                    //跳转会员中心
                    startActivity(new Intent(this, MemberCenterActivity.class));
                }
                break;
            case R.id.center_tv:
                // isFastClick drops rapid repeat taps before any login, identity or deposit check
                // runs.
                if (AndroidUtils.isFastClick()) {
                    boolean isLogin = (boolean) SPUtils.getBooleanParam(this, "ecarego", "isAutoLogin", false);
                    if (!isLogin) {//未登录
                        startActivity(new Intent(this, LoginActivity.class));
                        return;
                    }
                    String status1 = SPUtils.getStringParam(this, "loginResult", "status", "");
                    if (!"3".equals(status1)) {
                        // The dialog text depends on the status: "4" rejected, "2" pending review,
                        // "5" licence expired, anything else not yet verified. All of them lead to
                        // IdentityActivity.
                        DialogUtils.showCustomDialog(this,
                                "4".equals(status1) ? "身份认证未通过" : "2".equals(status1) ? "身份认证待审核" : "5".equals(status1) ? "驾照已过期" : "身份认证后方可开始使用车辆!", "身份认证", (dialogInterface, which) -> {
                                    // 进入个人认证
                                    startActivity(new Intent(this, IdentityActivity.class));
                                }, "取消", (dialogInterface, which) -> {

                                }).show();
                        return;
                    }
                    String deposit1 = SPUtils.getStringParam(this, "loginResult", "vehicleDeposit", "");
                    // Same deposit rule as the right button: zero is blocked unless the user is
                    // marked virtual with "1".
                    if (Float.parseFloat(deposit1) == 0 && !"1".equals(SPUtils.getStringParam(this, "loginResult", "isVirtualUser", ""))) {
                        DialogUtils.showCustomDialog(this,
                                "您还未缴纳押金，请先缴纳押金再用车！", "缴纳押金", (dialogInterface, which) -> {
                                    startActivity(new Intent(this, CashPledgeActivity.class));
                                }, "取消", (dialogInterface, which) -> {

                                }).show();
                        return;
                    }

                    new RxPermissions(this)
                            .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(granted -> {
                                if (granted) {
                                    // The select-car label opens CarSelectDialog. The open and
                                    // open-and-bill labels share the door flow, and the return
                                    // label starts the range check.
                                    if (getResources().getString(R.string.select_car).equals(centerTv.getText().toString())) {
                                        CarSelectDialog carSelectDialog = new CarSelectDialog();
                                        carSelectDialog.show(getSupportFragmentManager(), "myDialogFragment");
                                    } else if ("开门".equals(centerTv.getText().toString()) || getResources().getString(R.string.opening_billing).equals(centerTv.getText().toString())) {
                                        // An unchecked vehicle opens TestingDialog here too,
                                        // before any distance or Bluetooth decision.
                                        if (checkVehicle.equals("0")) {
                                            TestingDialog testingDialog = new TestingDialog();
                                            testingDialog.setData(orderNo);
                                            testingDialog.show(getFragmentManager(), "testingDialog");
                                        } else {
                                            double distance = AMapUtils.calculateDistance(LocManager.getInstance().getMyLongitude(), LocManager.getInstance().getMyLatitude(),
                                                    carlon, carlat);
                                            if (!"".equals(macAddress)) {//（1）走蓝牙  （2）走的云平台
                                                // BLE is used within 500 m when there is a MAC and
                                                // no disabled adapter. This path calls
                                                // openDoorAndCostByBle with orderNo so that billing
                                                // starts with the open.
                                                if (distance < 500) {
                                                    BluetoothAdapter adapters = BluetoothAdapter.getDefaultAdapter();
                                                    if (null == adapters || adapters.isEnabled()) {
                                                        if ("".equals(macAddress)) {
                                                            BToast.showToast(this, "后台返回的mac地址为空");
                                                        } else {
                                                            String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
                                                            presenter.openDoorAndCostByBle(macAddress, blueToothPassword, orderNo, userId, LocManager.getInstance().getMyLongitude() + "", LocManager.getInstance().getMyLatitude() + "", LocManager.getInstance().getAddress());
                                                        }
                                                    } else {
                                                        String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
                                                        // The network fallback tags the request "center",
                                                        // which makes openCarDoorSucess switch the bottom
                                                        // layout to billing.
                                                        presenter.openCarDoor(userId, LocManager.getInstance().getMyLongitude() + "", LocManager.getInstance().getMyLatitude() + "", LocManager.getInstance().getAddress(), "center");
                                                    }
                                                } else {
                                                    String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
                                                    presenter.openCarDoor(userId, LocManager.getInstance().getMyLongitude() + "", LocManager.getInstance().getMyLatitude() + "", LocManager.getInstance().getAddress(), "center");
                                                }
                                            } else {
                                                //蓝牙地址为空
                                                String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
                                                presenter.openCarDoor(userId, LocManager.getInstance().getMyLongitude() + "", LocManager.getInstance().getMyLatitude() + "", LocManager.getInstance().getAddress(), "center");
                                            }
                                        }
                                    } else if ("还车".equals(centerTv.getText().toString())) {
                                        String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
                                        // isFlash false means a passing range check also opens
                                        // ReturnTestDialog in
                                        // queryDistanceBetweenVehicleAndParkingSucess.
                                        presenter.queryDistanceBetweenVehicleAndParking(userId, false);

                                    }

                                } else {
                                    // 未开启定位权限
                                    BToast.showToast(this, "请打开定位,否则无法使用此功能");
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    //附近车辆查询结果
    @Override
    public void queryNearVehicleSucess(MapShowBean bean) {
        // A nearby-car result marks the location as usable again, undoing the false set when the
        // query was skipped.
        MyApplication.locationErro = true;
        List<MapShowBean.DataListBean> car = bean.getDataList();
        // 清理地图上的车辆图标，避免重复添加
        for (int i = 0; i < markers.size(); i++) {
            // Old markers are removed from the map before the list is emptied, so repeated
            // refreshes do not stack duplicate car icons.
            markers.get(i).remove();
        }
        markers.clear();
        for (int i = 0; i < car.size(); i++) {
            String inOrderVehicleUse = car.get(i).getVehicleUse();
            String isCurrentOrderString = car.get(i).getIsCurrentOrder();
            //只显示用途为 4 的车辆
            if ("4".equals(inOrderVehicleUse)) {
                double longitude = Double.valueOf(car.get(i).getLongitude());
                double latitude = Double.valueOf(car.get(i).getLatitude());
                String lpno = car.get(i).getLpno();
                // The heading is parsed as a float and then cast to int, which drops the fraction,
                // so "87.9" becomes 87.
                int angle = (int) Float.parseFloat(car.get(i).getPosition());
                addMarkerOnMap(longitude, latitude, car.get(i).getIsInOrder(), isCurrentOrderString, lpno, angle, inOrderVehicleUse, car.get(i));
            }
        }
    }

    //显示图标
    private void addMarkerOnMap(double longitude, double latitude, String isInOrder, String isCurrentOrderStr, String lpno, int angle, String inOrderVehicleUse, MapShowBean.DataListBean bean) {
        //定义Maker坐标点
        LatLng markerPosition = new LatLng(latitude, longitude);
        // The icon is red-packet when envelopesVehicle is "1" and plain otherwise, the same rule
        // onMapClick and onMarkerClick use when they restore an icon.
        Bitmap carBitMap = null;
        if ("1".equals(bean.getEnvelopesVehicle())) {
            carBitMap = BitmapFactory.decodeResource(getResources(), R.mipmap.reserve_icon_car_red);
        } else {
            carBitMap = BitmapFactory.decodeResource(getResources(), R.mipmap.reserve_icon_car);
        }
        Bitmap carBitMap1 = Bitmap.createBitmap(carBitMap, 0, 0, carBitMap.getWidth(), carBitMap.getHeight());
        // A flat marker anchored at its center, so the icon sits on the car's point and lies on
        // the map plane.
        MarkerOptions markerOption = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(carBitMap1))
                .position(markerPosition)
                .title(lpno).title(lpno)
                .draggable(true)
                .setFlat(true).anchor(0.5f, 0.5f);

        // A marker is added, made clickable and tracked in markers only while the map exists. The
        // DataListBean stored on it is what onMarkerClick reads to find the vehicle id.
        if (getAMap() != null && markerOption != null) {
            Marker marker = getAMap().addMarker(markerOption);
            marker.setClickable(true);
            markers.add(marker);
            //点击点 获取车辆的id-订单信息
            marker.setObject(bean);
        }
    }

    //开门--返回的是车辆的id-订单编号
    @Override
    public void openCarDoorSucess(OpenCarDoorBean bean, String from) {
        BToast.showToast(this, "开门成功");
        // Only the "center" tag switches the bottom buttons to billing mode. A "left" open just
        // shows the toast and relies on the order re-query.
        if ("center".equals(from)) {
            //更改底部布局--开门关门  关门成功--还车
            orderTimeTv.setText("订单保存至--");
            orderTimeTv.setVisibility(View.GONE);
            orderTimeImg.setVisibility(View.GONE);
            leftButtomImg.setImageResource(R.drawable.use_icon_open_the_door_selector);
            leftButtomTv.setText("开门");
            rightButtomImg.setImageResource(R.drawable.use_icon_close_the_door_selector);
            rightButtomTv.setText("关门");
            centerTv.setText("还车");
            setNaviTilte("计费中");
            cityImg.setVisibility(View.GONE);
        }
        //再次访问 底部布局
        String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
        // Re-queries the order so the layout and shared fields follow the server state after the
        // door opens.
        presenter.queryTimeShairingCarOrderByUserId(userId, false);
    }

    @Override
    public void closeCarDoorSucess(CloseCarDoorBean bean) {
        BToast.showToast(this, "关门成功");
    }

    //订单已结束 更改界面显示
    @Override
    public void orderDetailFail() {
        // Called when the order has ended. It clears orderStatus, rebuilds the no-order layout and
        // re-enables the center button that the return range check may have disabled.
        orderStatus = "";
        initBottomView();
        centerTv.setClickable(true);
        centerTv.setEnabled(true);
        orderTimeTv.setVisibility(View.GONE);
        orderTimeImg.setVisibility(View.GONE);
        centerTv.setBackgroundResource(R.drawable.reserve_btn_bg_selector);

    }

    //APP版本更新
    @Override
    public void queryAppUpdateSucess(AppUpdateBean bean) {
        String needsUpdate = bean.getNeedsUpdate();
        // Stored so the install prompt built by innitDialog can tell an optional update from a
        // forced one.
        isNeedUpdate = needsUpdate;
        if (!"0".equals(needsUpdate)) {
            // "1" is an optional update, with a later button that just closes the dialog. "2" is
            // forced, has only an update button, and asks for storage permission before starting.
            // Neither dialog can be cancelled by tapping outside.
            if ("1".equals(needsUpdate)) {//0不需要更新1不强制更新2强制更新
                new AlertDialog.Builder(this, R.style.buttonDialog)
                        .setTitle("版本更新")
                        .setMessage(bean.getDownNote())
                        .setNegativeButton("稍后更新", (dialogInterface, i) -> {
                        })
                        .setPositiveButton("立即更新", (dialogInterface, i) -> {
                            UpdateInfo(bean.getDownUrl(), bean.getVersion(), needsUpdate);
                        }).setCancelable(false).show();
            } else if ("2".equals(needsUpdate)) {
                new AlertDialog.Builder(this, R.style.buttonDialog)
                        .setTitle("版本更新")
                        .setMessage(bean.getDownNote())
                        .setNeutralButton("立即更新", (dialogInterface, i) -> {
                            /* 申请权限 读写存储*/
                            new RxPermissions(this)
                                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            UpdateInfo(bean.getDownUrl(), bean.getVersion(), needsUpdate);
                                        } else {
                                            BToast.showToast(this, "请打开读写手机存储权限");
                                        }
                                    });

                        }).setCancelable(false).show();
            }
        }
    }


    //取消订单的结果
    @Override
    public void updateCancelOrderSucess(UpdateCancelOrderBean bean) {
        //恢复底部布局
        initBottomView();
        // After a cancel, the no-order layout is restored before the confirmation toast.
        BToast.showToast(this, "取消成功");
    }

    //远程取车成功后
    @Override
    public void remoteGettingCarSucess(RemoteGettingCarBean bean) {
        // Remote pickup starts billing at once, so the buttons switch to open, close and return,
        // and the order is re-queried for the car position.
        BToast.showToast(this, "开始计费，请尽快步行至车辆附近");
        //更改底部布局--开门关门  关门成功--还车
        orderTimeTv.setText("订单保存至--");
        orderTimeTv.setVisibility(View.GONE);
        leftButtomImg.setImageResource(R.drawable.use_icon_open_the_door_selector);
        leftButtomTv.setText("开门");
        rightButtomImg.setImageResource(R.drawable.use_icon_close_the_door_selector);
        rightButtomTv.setText("关门");
        centerTv.setText("还车");
        setNaviTilte("计费中");
        cityImg.setVisibility(View.GONE);
        //底部布局
        String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
        presenter.queryTimeShairingCarOrderByUserId(userId, false);
    }

    private String lpn;

    //当前分时订单 -- 按订单状态更新界面
    @Override
    public void queryTimeShairingCarOrderByUserIdSucess(QueryTimeShairingCarOrderByUserIdBean bean, boolean isFlash) {
        // Copies the plate number, the free-cancel count, the check flag, the BLE credentials and
        // the use time from every result before branching on status. A status with no branch
        // therefore still updates these fields.
        lpn = bean.getLpno();
        tdabtCount = bean.getTdabtCount();
        checkVehicle = bean.getCheckVehicle();
        //分时租赁的连接密码(判断蓝牙连接)
        blueToothPassword = bean.getBlueToothPassword();
        //分时租赁的蓝牙(绑定车辆 )
        macAddress = bean.getMacAddress();
        //存储用车时间
        userTime = TimeUtil.setTimeFormat(bean.getUseTime());
        // Statuses "2" and "101" swap mainRl for the delivery card showing the car picture, model
        // and booked time, with the driver contact hidden.
        if ("2".equals(bean.getStatus()) || "101".equals(bean.getStatus()) ) {//准备车辆中
            mainRl.setVisibility(View.GONE);
            sendCarRl.setVisibility(View.VISIBLE);
            centerTv.setVisibility(View.GONE);
            setNaviTilte("正在为您准备车辆");
            orderNo = bean.getOrderNo();
            orderStatus = bean.getStatus();
            contactDriverTv.setVisibility(View.GONE);
            ShowImageUtils.showImageView(this, R.mipmap.car_defult_img, bean.getVehiclePicUrl(), carImg);
            carTypeTv.setText(bean.getBrand() + "(" + bean.getProduct() + ")");
            userTime = TimeUtil.setTimeFormat(bean.getUseTime());
            sendTimeTv.setText("预约时间：" + TimeUtil.setTimeFormat(bean.getUseTime()));
            cityImg.setVisibility(View.GONE);
        } else if ("102".equals(bean.getStatus())) {//派送车辆中
            // Status "102" shows the delivery card with the plate, model and service type. It also
            // reveals the driver contact and stores driverPhone.
            mainRl.setVisibility(View.GONE);
            sendCarRl.setVisibility(View.VISIBLE);
            centerTv.setVisibility(View.GONE);
            setNaviTilte("正在为您派送车辆");
            orderNo = bean.getOrderNo();
            orderStatus = bean.getStatus();
            contactDriverTv.setVisibility(View.VISIBLE);
            ShowImageUtils.showImageView(this, R.mipmap.car_defult_img, bean.getVehiclePicUrl(), carImg);
            carTypeTv.setText(bean.getLpno());
            userTime = TimeUtil.setTimeFormat(bean.getUseTime());
            sendTimeTv.setText(bean.getBrand() + bean.getProduct() + "(" + bean.getServiceTypeName() + ")");
            driverPhone = bean.getDriverPhone();
            cityImg.setVisibility(View.GONE);
        } else if ("103".equals(bean.getStatus())) { //待取车
            // Status "103" is a delivered car waiting for pickup. The center button becomes
            // open-and-bill, the left button becomes cancel, and the right button becomes close.
            mainRl.setVisibility(View.VISIBLE);
            sendCarRl.setVisibility(View.GONE);
            centerTv.setVisibility(View.VISIBLE);
            setNaviTilte("等待取车");
            orderTimeTv.setText("订单保存至--");
            orderTimeTv.setVisibility(View.GONE);
            orderTimeImg.setVisibility(View.GONE);
            leftButtomImg.setImageResource(R.drawable.send_icon_cancel_selector);
            leftButtomTv.setText("取消预订");
            rightButtomImg.setImageResource(R.drawable.use_icon_close_the_door_selector);
            rightButtomTv.setText("关门");
            centerTv.setText(R.string.opening_billing);
            orderNo = bean.getOrderNo();

            orderStatus = bean.getStatus();
            cityImg.setVisibility(View.GONE);

            // The route to the car is drawn only when both coordinates are non-empty. The map is
            // cleared first so that addCarToMap's route search starts from an empty map.
            if (!TextUtils.isEmpty(bean.getLat()) && !TextUtils.isEmpty(bean.getLon())) {
                carlat = Double.valueOf(bean.getLat());
                carlon = Double.valueOf(bean.getLon());
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.getCurrentDirection())) {//获取车辆的角度
                        angle = Float.parseFloat(bean.getCurrentDirection());
                    }
                }
                getAMap().clear();
                addCarToMap();
            }

        } else if ("3".equals(bean.getStatus())) {//等待取车
            // Status "3" is a reservation. It shows the hold-until time and offers cancel, remote
            // pickup and open door.
            orderTimeTv.setText("订单保存至" + bean.getRetentionTime());
            orderTimeTv.setVisibility(View.VISIBLE);
            orderTimeImg.setVisibility(View.GONE);
            leftButtomImg.setImageResource(R.drawable.choose_icon_cancel_selector);
            leftButtomTv.setText("取消预订");
            rightButtomImg.setImageResource(R.drawable.choose_icon_billing_selector);
            rightButtomTv.setText("远程取车");
            centerTv.setText("开门");
            setNaviTilte("等待取车");
            orderNo = bean.getOrderNo();
            orderStatus = bean.getStatus();
            cityImg.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(bean.getLat()) && !TextUtils.isEmpty(bean.getLon())) {
                carlat = Double.valueOf(bean.getLat());
                carlon = Double.valueOf(bean.getLon());
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.getCurrentDirection())) {
                        angle = Float.parseFloat(bean.getCurrentDirection());
                    }
                }
                getAMap().clear();
                addCarToMap();
            }
        } else if ("6".equals(bean.getStatus())) {//计费中
            // During a refresh (isFlash true) the order-time text is left alone, so a return range
            // warning set earlier stays visible.
            if (!isFlash) {
                orderTimeTv.setText("订单保存至--");
                orderTimeTv.setVisibility(View.GONE);
                orderTimeImg.setVisibility(View.GONE);
            }
            leftButtomImg.setImageResource(R.drawable.use_icon_open_the_door_selector);
            leftButtomTv.setText("开门");
            rightButtomImg.setImageResource(R.drawable.use_icon_close_the_door_selector);
            rightButtomTv.setText("关门");
            centerTv.setText("还车");
            setNaviTilte("计费中");
            cityImg.setVisibility(View.GONE);
            orderNo = bean.getOrderNo();
            orderStatus = bean.getStatus();
            // Billing switches the location button into the charging button and shows the refresh
            // button.
            isLocation = false;
            myLocation.setImageResource(R.drawable.use_icon_charge_selector);
            myRefresh.setVisibility(View.VISIBLE);

            // This branch parses lat and lon without the emptiness check used by the other
            // statuses.
            carlat = Double.valueOf(bean.getLat());
            carlon = Double.valueOf(bean.getLon());
            if (bean != null) {
                if (!TextUtils.isEmpty(bean.getCurrentDirection())) {
                    angle = Float.parseFloat(bean.getCurrentDirection());
                }
            }
            // The blue location dot is turned off and the map cleared, then the camera centers on
            // the car and the detail markers are added, including any red-packet points.
            getAMap().setMyLocationEnabled(false);
            getAMap().clear();
            changeCamera(Double.valueOf(carlat), Double.valueOf(carlon));
            addStartAndEndMarker("detail", bean);
        }

    }

    //还车接口
    @Override
    public void queryDistanceBetweenVehicleAndParkingSucess(QueryDistanceBetweenVehicleAndParkingBean bean, boolean isFlash) {
        // A needParkingFee of "0" disables the center button and shows the out-of-range warning;
        // any other value re-enables it.
        if ("0".equals(bean.getNeedParkingFee())) {
            centerTv.setClickable(false);
            centerTv.setEnabled(false);
            centerTv.setBackgroundResource(R.mipmap.use_btn_bg_disabled);
            orderTimeTv.setVisibility(View.VISIBLE);
            orderTimeTv.setText("还车未在范围内");
            orderTimeImg.setVisibility(View.VISIBLE);
        } else {
            centerTv.setClickable(true);
            centerTv.setEnabled(true);
            orderTimeTv.setVisibility(View.GONE);
            orderTimeImg.setVisibility(View.GONE);
            centerTv.setBackgroundResource(R.drawable.reserve_btn_bg_selector);
            // The return dialog opens only for a user-started check, and only while isStateEnable
            // reports that the fragment can be shown.
            if (!isFlash) {
                ReturnTestDialog returnTestDialog = new ReturnTestDialog();
                if (isStateEnable()) {
                    try {
                        returnTestDialog.show(getSupportFragmentManager(), "returnTextDialog");
                    } catch (IllegalStateException e) {
                        throw e;
                    }
                }
            }
        }
    }

    //蓝牙开门并开始计费成功
    @Override
    public void openDoorAndCostByBleSucess() {
        // Same billing layout as a "center" network open, followed by an order re-query.
        BToast.showToast(this, "开门成功");
        orderTimeTv.setText("订单保存至--");
        orderTimeTv.setVisibility(View.GONE);
        orderTimeImg.setVisibility(View.GONE);
        leftButtomImg.setImageResource(R.drawable.use_icon_open_the_door_selector);
        leftButtomTv.setText("开门");
        rightButtomImg.setImageResource(R.drawable.use_icon_close_the_door_selector);
        rightButtomTv.setText("关门");
        centerTv.setText("还车");
        setNaviTilte("计费中");
        cityImg.setVisibility(View.GONE);
        //再次访问 底部布局
        String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
        presenter.queryTimeShairingCarOrderByUserId(userId, false);
    }

    @Override
    public void openDoorByBleSucess() {
        // A plain BLE open or close only confirms with a toast; the layout does not change.
        BToast.showToast(this, "开门成功");
    }

    @Override
    public void colseDoorByBleSucess() {
        BToast.showToast(this, "关门成功");
    }

    @Override
    public void selectElePileInfoSucess(ElePileBean bean) {
        //跳转我的充电桩
        startActivity(new Intent(this, MyChargeActivity.class));
    }

    @Override
    public void queryUserVip(QueryUserVipBean bean) {
        //更新个人的个人中心
        if (!TextUtils.isEmpty(bean.getVipLevel())) {
            // The VIP name and level are stored only when a level comes back, and initStatus then
            // shows the VIP name on the member center button.
            SPUtils.setStringParam(MainActivity.this, "loginResult", "vipName", bean.getVipName());
            SPUtils.setStringParam(MainActivity.this, "loginResult", "vipLevel", bean.getVipLevel());
            String status = SPUtils.getStringParam(this, "loginResult", "status", "");
            initStatus(status);
        }
    }

    //在地图上显示到车辆的路线，5公里以上驾车，否则步行
    private void addCarToMap() {
        // The location dot is turned off, and the straight-line distance from the user to the car
        // decides the route type.
        getAMap().setMyLocationEnabled(false);
        mStartPoint = new LatLonPoint(LocManager.getInstance().getMyLatitude(), LocManager.getInstance().getMyLongitude());
        mEndPoint = new LatLonPoint(carlat, carlon);
        double distance = AMapUtils.calculateDistance(LocManager.getInstance().getMyLongitude(), LocManager.getInstance().getMyLatitude(),
                carlon, carlat);
        // df keeps two decimals, so a distance of 1234.567 is stored as "1234.57".
        Distance = df.format(distance);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        // Beyond 5000 a driving route is requested, otherwise a walking route; 7200 gives driving
        // and 800 gives walking. Either result arrives in the matching route callback.
        if (distance > 5000) {
            RouteSearch.DriveRouteQuery driveQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
            mRouteSearch.calculateDriveRouteAsyn(driveQuery);
        } else {
            RouteSearch.WalkRouteQuery walkQuery = new RouteSearch.WalkRouteQuery(fromAndTo, 0);
            mRouteSearch.calculateWalkRouteAsyn(walkQuery);
        }
        //距离和耗时
        DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
        // The single origin is the user's position and the destination is the car. Type 1 requests
        // a driving distance, whose duration becomes Time.
        List<LatLonPoint> origins = new ArrayList<>();
        origins.add(mStartPoint);
        distanceQuery.setOrigins(origins);
        distanceQuery.setDestination(mEndPoint);
        distanceQuery.setType(1);//驾车距离
        distanceSearch.calculateRouteDistanceAsyn(distanceQuery);
    }

    @Override
    public void queryEfenceListSucess(EfenceListBean bean) {
        // The lists are emptied before the new shapes are added, so setPolygonShow only touches
        // fences from this result.
        polygonList.clear();
        circleList.clear();
        List<List<LatLng>> items = new ArrayList<>();
        List<EfenceListBean.EfenceBean> fenceBeans = bean.getEfenceBean();
        for (EfenceListBean.EfenceBean efenceBean : fenceBeans) {
            // areaType 2 is a circle built from its start point and radius. Every other type is a
            // polygon parsed from posList.
            if (2 == efenceBean.getAreaType()) {
                LatLng latLng = new LatLng(Double.parseDouble(efenceBean.getStartPosLat()), Double.parseDouble(efenceBean.getStartPosLong()));
                setCircleOptions(latLng, efenceBean.getCirclRadius());
            } else {
                String lalongs = efenceBean.getPosList();
                List<LatLng> item = new ArrayList<>();
                // posList holds "lng,lat" pairs separated by "#", with longitude first. For
                // example, "121.40,37.50#121.45,37.52" becomes two LatLng points, each with
                // latitude first.
                String[] lalongList = lalongs.split("#");
                for (int i = 0; i < lalongList.length; i++) {
                    String[] latlong = lalongList[i].split(",");
                    Double longitude = Double.parseDouble(latlong[0]);
                    Double latitude = Double.parseDouble(latlong[1]);
                    item.add(new LatLng(latitude, longitude));
                }
                items.add(item);
            }
        }
        // All polygons are added in one pass after the loop; circles were added one by one inside
        // it.
        setPolygon(items);
    }

    //添加地图的多边形
    private void setPolygon(List<List<LatLng>> listList) {
        PolygonOptions polygonOption;
        for (List<LatLng> items : listList) {
            polygonOption = new PolygonOptions();
            polygonOption.addAll(items);
            // Each polygon gets a green stroke 2 px wide. The fill alpha (0x33) is lower than the
            // stroke alpha (0xAA), so the area stays see-through.
            polygonOption.strokeColor(0xAA00C880).fillColor(0x3300C880).strokeWidth(2);
            Polygon polygon = getAMap().addPolygon(polygonOption);
            polygonList.add(polygon);
        }
        setPolygonShow(true);
    }

    //添加地图的圆形
    private void setCircleOptions(LatLng point, int r) {
        // Circle radius comes from the fence's circlRadius, in the CircleOptions radius unit, with
        // the same stroke and fill as the polygons.
        CircleOptions polygonOption = new CircleOptions();
        polygonOption.center(point);
        polygonOption.radius(r);
        polygonOption.strokeColor(0xAA00C880).fillColor(0x3300C880).strokeWidth(2);
        Circle circle = getAMap().addCircle(polygonOption);
        circleList.add(circle);
        setPolygonShow(true);
    }


    /**
     * Shows or hides every stored fence shape. It returns early when there are no shapes, and does
     * nothing when the map is missing.
     */
    private void setPolygonShow(boolean b) {
        if (polygonList == null && circleList == null) return;
        if (polygonList.isEmpty() && circleList.isEmpty()) return;
        if (getAMap() != null) {
            for (Circle circle : circleList) {
                circle.setVisible(b);
            }
            for (Polygon polygon : polygonList) {
                polygon.setVisible(b);
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back first dismisses the car popup and consumes the press. Only with no popup showing
        // does it count toward the double-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (carInfoDialog != null) {
                if (carInfoDialog.getWindow().isShowing()) {
                    carInfoDialog.getWindow().dismiss();
                    return true;
                }
            }
            if (doubleBackToExit) {
                // The second press within 2000 ms reports the kill to the analytics agent,
                // finishes the activity stack and ends the process.
                MobclickAgent.onKillProcess(MyApplication.AppContext);
                ActivityStack.getActivityManager().AppExit();
                System.exit(0);
                return true;
            } else {
                // The first press sets the flag and posts a reset 2000 ms later; returning false
                // lets the key event continue.
                doubleBackToExit = true;
                Toast.makeText(this, "再点击一次退出", Toast.LENGTH_SHORT).show();
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExit = false;
                    }
                };
                handler.postDelayed(runnable, 2000);
            }

            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Request codes checked in onActivityResult. REQUEST_SELECT_CAR is the one that the city
     * picker uses.
     */
    private static final int REQUEST_SELF_INFO = 1000;
    private static final int REQUEST_SEND_CAR = 1001;
    private static final int REQUEST_SELECT_CAR = 1002;
    /**
     * Code for the identity screen, which both the banner and the member center button start.
     */
    private static int REQUEST_IDENTITY = 19;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The else-if chain attaches to the inner if, so each branch runs only when resultCode is
        // RESULT_OK. The profile result is accepted and ignored.
        if (resultCode == RESULT_OK) if (requestCode == REQUEST_SELF_INFO) {
        } else if (requestCode == REQUEST_IDENTITY) {
            // Any returned data counts as a submitted verification, so the stored status is set to
            // "2" (pending review) and the banner is redrawn.
            if (data != null) {
                //认证提交成功，状态改为待审核
                SPUtils.setStringParam(this, "loginResult", "status", "2");
                initStatus("2");
            }
        } else if (requestCode == REQUEST_SELECT_CAR) {
            if (data != null) {
                // The picked city becomes the title, and the camera moves to its center at zoom
                // 11. If either coordinate is empty, the MyApplication.yantai point is used
                // instead.
                String cityName = data.getStringExtra("cityName");
                String cityCenterLat = data.getStringExtra("cityCenterLat");
                String cityCenterLon = data.getStringExtra("cityCenterLon");
                setNaviTilte(cityName);
                if ("".equals(cityCenterLat) || "".equals(cityCenterLon)) {
                    changeCamera(Double.valueOf(MyApplication.yantai.latitude), Double.valueOf(MyApplication.yantai.longitude), 11f);
                } else {
                    changeCamera(Double.valueOf(cityCenterLat), Double.valueOf(cityCenterLon), 11f);
                }

            }
        }
    }

    private void initBottomView() {
        // Restores the no-order layout: main panel shown, delivery card hidden, and isLocation
        // back to true so the location button recenters.
        mainRl.setVisibility(View.VISIBLE);
        centerTv.setVisibility(View.VISIBLE);
        sendCarRl.setVisibility(View.GONE);
        isLocation = true;
        //身份认证 未认证情况
        String status = SPUtils.getStringParam(this, "loginResult", "status", "");
        // The identity banner is redrawn before the map work, and the map is cleared, the location
        // dot turned back on and the camera recentered on the user.
        initStatus(status);
        getAMap().clear();  //  清理地图上的所有覆盖物
        getAMap().setMyLocationEnabled(true);
        setupLocationStyle();
        // 缩放地图
        changeCameraToMyPosition();
        orderTimeTv.setText("订单保存至--");
        orderTimeTv.setVisibility(View.GONE);
        orderTimeImg.setVisibility(View.GONE);
        // Default labels: charging on the left, delivery on the right and select car in the
        // center. The click handlers recognise this mode from exactly these strings.
        leftButtomImg.setImageResource(R.drawable.reserve_icon_charge_selector);
        leftButtomTv.setText("我要充电");
        rightButtomImg.setImageResource(R.drawable.reserve_icon_logo_selector);
        rightButtomTv.setText("送车上门");
        centerTv.setText(R.string.select_car);
        centerTv.setBackgroundResource(R.drawable.reserve_btn_bg_selector);
        centerTv.setClickable(true);
        centerTv.setEnabled(true);
        cityImg.setVisibility(View.VISIBLE);
        myLocation.setImageResource(R.drawable.reserve_icon_position_selector);
        myRefresh.setVisibility(View.GONE);


        String cityName = SPUtils.getStringParam(this, "loginResult", "cityName", "");
        if (!TextUtils.isEmpty(cityName)) {
            setNaviTilte(cityName);
        } else {
            setNaviTilte("请选择城市");
        }
        // Ends with the fence query and the nearby-car query, or the location error toast and flag
        // when no city has been located yet.
        presenter.queryEfenceList("", "", 2);//查询地理围栏
        if (!TextUtils.isEmpty(LocManager.getInstance().getCityName())) {
            presenter.queryNearVehicle(LocManager.getInstance().getCityName(), String.valueOf(LocManager.getInstance().getMyLongitude()), String.valueOf(LocManager.getInstance().getMyLatitude()));
        } else {
            BToast.showToast(this, "定位失败，请检查网络设置或去设置中开启定位权限,然后重启app");
            MyApplication.locationErro = false;
        }

    }

    private void initPerson() {
        // Fills the drawer header from the "loginResult" preferences. The login toast appears
        // every time it runs, including the auto-login path in initData.
        String uid = SPUtils.getStringParam(this, "loginResult", "userId", "");
        String headImg = SPUtils.getStringParam(this, "loginResult", "headImage", "");
        String mobile = SPUtils.getStringParam(this, "loginResult", "mobile", "");
        String status = SPUtils.getStringParam(this, "loginResult", "status", "");
        // 设置 加载出来前显示的图片
        ShowImageUtils.showImageViewToCircle(this, R.mipmap.personal_head_def, headImg, ivHead);
        tvPhone.setText(mobile);
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        //个人信息
        initStatus(status);
    }

    /**
     * True while the location button recenters the map; the billing state sets it false so the
     * same button opens charging.
     */
    private boolean isLocation = true;//true: 定位按钮; false: 充电按钮

    private void initStatus(String status) {
        // Status "3" means verified. The drawer shows the verified line and hides the banner, and
        // a stored VIP name replaces the verified line with the member center button.
        if ("3".equals(status)) {//已认证
            identityVerificationTv.setText("身份已认证");
            tvRenzhengTip.setText("身份已认证");
            renzhengImg.setImageResource(R.mipmap.reserve_icon_personage);
            identityVerificationImg.setImageResource(R.mipmap.personal_icon_right);
            layoutRenzheng.setVisibility(View.GONE);
            identityVerificationLl.setVisibility(View.VISIBLE);
            tvRenzheng.setText("去认证");
            //判断是否为会员
            String vipValue = SPUtils.getStringParam(this, "loginResult", "vipName", "");
            if (!TextUtils.isEmpty(vipValue)) {//如果是会员
                memberCenterTv.setVisibility(View.VISIBLE);
                identityVerificationLl.setVisibility(View.GONE);
                memberCenterTv.setText(vipValue);
                Drawable rightDrawable = getResources().getDrawable(R.mipmap.perosnal_icon_arrow_white);
                Drawable drawable1 = getResources().getDrawable(R.mipmap.perosnal_icon_member);
                // Bounds are fixed pixel sizes, because setCompoundDrawables draws nothing for a
                // drawable without bounds.
                rightDrawable.setBounds(0, 0, 15, 27);
                drawable1.setBounds(0, 0, 36, 45);
                memberCenterTv.setCompoundDrawables(drawable1, null, rightDrawable, null);
            }

        } else if ("4".equals(status)) {
            // Status "4" (rejected), "2" (pending), "5" (licence expired) and "1" (not verified)
            // each set their own text. Each one then points the member center button at
            // verification through goToRenZhenOrPay.
            identityVerificationTv.setText("审核未通过");
            tvRenzhengTip.setText("身份认证未通过,请重新认证");
            renzhengImg.setImageResource(R.mipmap.reserve_icon_personage);
            identityVerificationImg.setImageResource(R.mipmap.personal_icon_fork);
            layoutRenzheng.setVisibility(View.VISIBLE);
            identityVerificationLl.setVisibility(View.VISIBLE);
            tvRenzheng.setText("去认证");
            goToRenZhenOrPay("重新认证");
        } else if ("2".equals(status)) {
            identityVerificationTv.setText("身份待审核");
            tvRenzhengTip.setText("身份待审核");
            renzhengImg.setImageResource(R.mipmap.reserve_icon_personage);
            identityVerificationImg.setImageResource(R.mipmap.personal_icon_fork);
            layoutRenzheng.setVisibility(View.GONE);
            identityVerificationLl.setVisibility(View.VISIBLE);
            tvRenzheng.setText("去认证");
            goToRenZhenOrPay("实名认证");
        } else if ("5".equals(status)) {
            identityVerificationTv.setText("驾照过期");
            tvRenzhengTip.setText("驾照过期");
            renzhengImg.setImageResource(R.mipmap.reserve_icon_personage);
            identityVerificationImg.setImageResource(R.mipmap.personal_icon_fork);
            layoutRenzheng.setVisibility(View.VISIBLE);
            identityVerificationLl.setVisibility(View.VISIBLE);
            tvRenzheng.setText("去认证");
            goToRenZhenOrPay("实名认证");
        } else if ("1".equals(status)) {//未认证
            identityVerificationTv.setText("身份未认证");
            tvRenzhengTip.setText("您尚未完成身份认证,暂无法用车");
            renzhengImg.setImageResource(R.mipmap.reserve_icon_personage);
            identityVerificationImg.setImageResource(R.mipmap.personal_icon_fork);
            tvRenzheng.setText("去认证");
            layoutRenzheng.setVisibility(View.VISIBLE);
            identityVerificationLl.setVisibility(View.VISIBLE);
            goToRenZhenOrPay("实名认证");
        } else {
            // Any other status, including empty for a guest, hides the banner, the member center
            // button and the verification line.
            layoutRenzheng.setVisibility(View.GONE);
            memberCenterTv.setVisibility(View.GONE);
            identityVerificationLl.setVisibility(View.GONE);
        }
        // For verified or pending users a zero deposit overrides the banner with a payment prompt.
        // With a deposit, a Bluetooth adapter that is present but switched off shows the Bluetooth
        // prompt instead.
        if ("3".equals(status) || "2".equals(status)) {//已认证或待审核：检查押金及蓝牙
            //检查押金
            String deposit = SPUtils.getStringParam(this, "loginResult", "vehicleDeposit", "");
            if (Float.parseFloat(deposit) == 0 && !"1".equals(SPUtils.getStringParam(this, "loginResult", "isVirtualUser", ""))) {
                tvRenzhengTip.setText("您尚未缴纳押金，暂无法用车");
                renzhengImg.setImageResource(R.mipmap.reserve_icon_cash);
                tvRenzheng.setText("去缴纳");
                layoutRenzheng.setVisibility(View.VISIBLE);
                identityVerificationLl.setVisibility(View.VISIBLE);
                goToRenZhenOrPay("缴纳押金");
                //检测蓝牙
            } else {
                BluetoothAdapter adapters = BluetoothAdapter.getDefaultAdapter();
                if (null != adapters && !adapters.isEnabled()) {//蓝牙未开启
                    tvRenzhengTip.setText("打开蓝牙，快速取还车");
                    renzhengImg.setImageResource(R.mipmap.bluetooth_icon);
                    tvRenzheng.setText("去设置");
                    layoutRenzheng.setVisibility(View.VISIBLE);
                }
            }
        }
        // Runs last so that it wins: a corporate-pay flag of "1" replaces any verification,
        // deposit or VIP text with the corporate label and removes the icons.
        if ("1".equals(SPUtils.getStringParam(this, "loginResult", "canCorpPay", ""))
                || "1".equals(SPUtils.getStringParam(this, "loginResult", "canChargeCorpPay", ""))) {
            memberCenterTv.setVisibility(View.VISIBLE);
            identityVerificationLl.setVisibility(View.GONE);
            memberCenterTv.setText("企业用户");
            memberCenterTv.setCompoundDrawables(null, null, null, null);
        }
    }

    public void innitDialog() {
        // The install prompt is built once. Its exit button clears the finished-download flag for
        // an optional update, or backs out of the screen for a forced update.
        builder = new AlertDialog.Builder(this, R.style.buttonDialog)
                .setTitle("提醒").setMessage("下载更新APP完毕，是否安装？")
                .setIcon(R.mipmap.ic_launcher).setNegativeButton("退出", (dialogInterface, i) -> {
                    if ("1".equals(isNeedUpdate)) {
                        MyApplication.setIsDownLoadFinish(false);
                        Toast.makeText(this, "请尽快更新,以免影响您正常使用", Toast.LENGTH_SHORT).show();
                    } else if ("2".equals(isNeedUpdate)) {
                        onBackPressed();
                    }
                })
                .setPositiveButton("安装", (dialog, which) -> {
                    // The download id is read from the "download_sp" preferences, and -1 means
                    // there is nothing to install.
                    long downloadId = SPUtils.getInstance(this, "download_sp").getLong("downloadId", -1L);
                    if (downloadId != -1) {
                        FileDownloadManager fileDownloadManager = FileDownloadManager.getInstance(this, this);
                        int downloadStatus = fileDownloadManager.getDownloadStatus(downloadId);
                        // Status 8 is DownloadManager's successful state. Installation goes ahead
                        // only after ApkUpdateUtils.compare approves the downloaded package;
                        // otherwise the download entry is removed so the user downloads again.
                        if (downloadStatus == 8) {//下载完成
                            Uri uri = fileDownloadManager.getDownloadUri(downloadId);
                            if (uri != null) {
                                if (ApkUpdateUtils.compare(ApkUpdateUtils.getApkInfo(this, ApkUpdateUtils.getRealFilePath(this, uri)), this)) {
                                    ApkUpdateUtils.installApk(this, ApkUpdateUtils.getRealFilePath(this, uri));
                                } else {
                                    Toast.makeText(this, "没有找到安装包或安装包被删除，请重新下载", Toast.LENGTH_SHORT).show();
                                    fileDownloadManager.getDm().remove(downloadId);
                                }
                            }
                        }
                    }
                }).setCancelable(false);


        // The dialog is only created here; onResume decides when it is shown.
        dialog = builder.create();


    }

    public void myDialog(String downLoadUrl, String version, String isNeedUpdate) {
        // Confirmation used when the device is not on Wi-Fi. Declining a forced update ("2") backs
        // out of the screen, and declining an optional one ("1") only warns.
        new AlertDialog.Builder(this, R.style.buttonDialog).setTitle("提醒:").setMessage("您当前使用流量，是否继续更新？")
                .setIcon(R.mipmap.ic_launcher)
                .setNegativeButton("暂不更新", (dialog, which) -> {
                    if ("2".equals(isNeedUpdate)) {
                        onBackPressed();
                    } else if ("1".equals(isNeedUpdate)) {
                        Toast.makeText(this, "请尽快更新,以免影响您正常使用", Toast.LENGTH_SHORT).show();
                    }
                })
                .setPositiveButton("继续更新", (dialog, which) -> {
                    AndroidUtils.startDownload(MainActivity.this, downLoadUrl, version);
                }).setCancelable(false).show();

    }

    private void UpdateInfo(String downLoadUrl, String version, String isNeedUpdate) {
        // On Wi-Fi the download starts at once; on any other connection the user is asked first
        // through myDialog.
        if (HttpUtil.isWifi(this)) {
            //无线网环境下
            AndroidUtils.startDownload(MainActivity.this, downLoadUrl, version);
        } else {
            //非wifi
            myDialog(downLoadUrl, version, isNeedUpdate);
        }
    }

    /**
     * Times of the last five taps on the version label; it is created on the first tap and reset
     * to null after a trigger.
     */
    long[] mHits = null;

    //1秒内连续点击5次显示服务地址
    public void onDisplaySettingButton() {
        // Each tap shifts the array left by one and writes the current uptime at the end. The
        // toast fires when the oldest of the five taps is within 1000 ms of now: taps at 100, 300,
        // 500, 700 and 900 give 900 - 100 = 800, which triggers.
        if (mHits == null) {
            mHits = new long[5];
        }
        //数组整体左移一位
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        //给数组最后一个赋值为当前时间
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (SystemClock.uptimeMillis() - mHits[0] <= 1000) {
            mHits = null;
            Toast.makeText(this, "http://api.example:8080/service/", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 跳转实名认证或者跳转缴纳押金
     */
    private void goToRenZhenOrPay(String val) {
        // Shows the member center button with the given action label and only a right arrow icon;
        // the click handler routes on this label.
        memberCenterTv.setVisibility(View.VISIBLE);
        memberCenterTv.setText(val);
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.perosnal_icon_arrow_white);
        rightDrawable.setBounds(0, 0, 15, 27);
        memberCenterTv.setCompoundDrawables(null, null, rightDrawable, null);
    }

}
