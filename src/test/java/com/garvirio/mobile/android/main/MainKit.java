package com.garvirio.mobile.android.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.MainActivity;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.app.bean.MapShowBean;
import com.garvirio.mobile.android.app.bean.QueryTimeShairingCarOrderByUserIdBean;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.location.LocManager;
import com.garvirio.mobile.android.util.AndroidUtils;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.HomeAdDialog;
import com.garvirio.mobile.android.view.RentTypeDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the main-screen tests: users, the app's first location fix, the main screen and
 * the rental commands used to bring an order to the state a test starts from.
 */
final class MainKit {
    private MainKit() {
    }

    /**
     * A new user who may rent: identity checked and deposit paid. Deposits are only paid through
     * the payment stand-ins, which never confirm, so the backend's record is set directly.
     */
    static LoginBean renter() {
        LoginBean bean = TestApp.loginNewUser();
        Object user = ((Map<?, ?>) TestApp.get(TestApp.backend(), "users")).get(bean.getUserId());
        TestApp.set(user, "status", "3");
        TestApp.set(user, "depositStatus", "1");
        TestApp.set(user, "deposit", new BigDecimal("1500.00"));
        return TestApp.logIn(SPUtils.getStringParam(RuntimeEnvironment.getApplication(), "ecarego", "mobile", ""), TestApp.PASSWORD);
    }

    /**
     * The user's "allow" for location and the first fix the app gets, with the city the splash
     * screen stores from it.
     */
    static void locate() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocManager.getInstance().startLocation();
        TestApp.idle();
        SPUtils.setStringParam(context, "loginResult", "cityName", LocManager.getInstance().getCityName());
    }

    /**
     * Opens the main screen as the splash or the guide does, and waits until the map shows the
     * cars around, or the car of the user's order.
     */
    static ActivityController<MainActivity> openMain() {
        newRun();
        locate();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestApp.waitFor(() -> !map(controller.get()).getMapScreenMarkers().isEmpty());
        return controller;
    }

    /**
     * The app's own statics as a new process has them; tests share one process, whose clock
     * restarts with each test.
     */
    static void newRun() {
        RentTypeDialog.instance = null;
        HomeAdDialog.instance = null;
        TestApp.setStatic(AndroidUtils.class, "lastClickTime", -1000L);
    }

    static void close(ActivityController<?> controller) {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    static AMap map(MainActivity activity) {
        return ((MapView) activity.findViewById(R.id.mapView)).getMap();
    }

    /** The car markers on the map, each holding its car. */
    static List<Marker> cars(MainActivity activity) {
        List<Marker> out = new ArrayList<>();
        for (Marker marker : map(activity).getMapScreenMarkers()) {
            if (marker.getObject() instanceof MapShowBean.DataListBean) {
                out.add(marker);
            }
        }
        return out;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a button of the latest of the app's alert dialogs. */
    static void tapDialog(int buttonId) {
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(buttonId));
    }

    /** Message of the latest of the app's alert dialogs, or null when the latest dialog is another. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View message = dialog == null ? null : dialog.findViewById(R.id.custom_alert_message);
        return message == null ? null : ((TextView) message).getText().toString();
    }

    /** The nearest free car, as the map lists it. */
    static String freeCar() {
        MapShowBean cars = TestApp.call(HttpRetrofit.getApiService().queryNearVehicle(HttpRetrofit.getRequestBody(
                PostStringData.queryNearVehicle("烟台市", "121.447935", "37.463822"))));
        for (MapShowBean.DataListBean car : cars.getDataList()) {
            if ("0".equals(car.getIsInOrder())) {
                return car.getVehicleId();
            }
        }
        throw new AssertionError("no free car");
    }

    /** Books a free car for the logged-in user and returns the order number. */
    static String reserve(LoginBean user) {
        return reserve(user, freeCar());
    }

    static String reserve(LoginBean user, String vehicleId) {
        return TestApp.call(HttpRetrofit.getApiService().submitTimeShairingCarOrder(HttpRetrofit.getRequestBody(
                PostStringData.submitTimeShairingCarOrder("烟台市", vehicleId, user.getUserId(), "")))).getOrderNo();
    }

    static void checkCar(String orderNo) {
        TestApp.call(HttpRetrofit.getApiService().insertCheckVheicle(HttpRetrofit.getRequestBody(
                PostStringData.insertCheckVheicle(orderNo, "1", "1", "1", new ArrayList<>()))));
    }

    /** Opens the doors where the user stands, which starts billing, and closes them again. */
    static void startBilling(LoginBean user) {
        TestApp.call(HttpRetrofit.getApiService().openCarDoor(HttpRetrofit.getRequestBody(
                PostStringData.openCarDoor(user.getUserId(), "121.447935", "37.463822", ""))));
        TestApp.call(HttpRetrofit.getApiService().closeCarDoor(HttpRetrofit.getRequestBody(
                PostStringData.closeCarDoor(user.getUserId()))));
    }

    /** The user's current order, or null when there is none. */
    static QueryTimeShairingCarOrderByUserIdBean currentOrder(LoginBean user) {
        com.android.httplib.HttpResponse<QueryTimeShairingCarOrderByUserIdBean> response = HttpRetrofit.getApiService()
                .queryTimeShairingCarOrderByUserId(HttpRetrofit.getRequestBody(
                        PostStringData.queryTimeShairingCarOrderByUserId(user.getUserId()))).blockingFirst();
        return response.getResult() == 0 ? response.getDetail() : null;
    }

    /** Ends whatever order a test left, so its car is free for the next test. */
    static void endOrder(LoginBean user) {
        if (user == null) {
            return;
        }
        QueryTimeShairingCarOrderByUserIdBean order = currentOrder(user);
        if (order == null) {
            return;
        }
        if ("6".equals(order.getStatus())) {
            HttpRetrofit.getApiService().closeCarDoor(HttpRetrofit.getRequestBody(
                    PostStringData.closeCarDoor(user.getUserId()))).blockingFirst();
            HttpRetrofit.getApiService().returnCar(HttpRetrofit.getRequestBody(
                    PostStringData.returnCar(user.getUserId(), "", "121.447935", "37.463822", ""))).blockingFirst();
        } else {
            HttpRetrofit.getApiService().updateCancelOrder(HttpRetrofit.getRequestBody(
                    PostStringData.updateCancelOrder(user.getUserId(), order.getOrderNo()))).blockingFirst();
        }
    }
}
