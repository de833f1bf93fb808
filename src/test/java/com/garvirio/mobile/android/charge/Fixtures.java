package com.garvirio.mobile.android.charge;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.bean.CarListBean;
import com.garvirio.mobile.android.app.bean.ChargeStationDetailBean;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.app.bean.OrderDetailBean;
import com.garvirio.mobile.android.http.ApiService;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import java.math.BigDecimal;
import java.util.Map;

import static org.junit.Assert.assertNotNull;

/**
 * Shared steps of the charging and order tests: users, piles and finished charges on the backend
 * stand-in.
 */
final class Fixtures {

    /** Where the tests' cars are taken and returned: a return parking in the seeded city. */
    static final String CITY = "烟台市";
    static final String LON = "121.447935";
    static final String LAT = "37.463822";

    private Fixtures() {
    }

    static ApiService api() {
        return HttpRetrofit.getApiService();
    }

    /**
     * A fresh user with a checked identity, a paid deposit, 200 yuan of balance and its welcome
     * coupons used up, so that orders are paid with money. No payment ever settles on the
     * stand-in, so this is put into its records directly.
     */
    static LoginBean richUser() {
        LoginBean bean = TestApp.loginNewUser();
        Object user = ((Map<?, ?>) TestApp.get(TestApp.backend(), "users")).get(bean.getUserId());
        TestApp.set(user, "balance", new BigDecimal("200.00"));
        TestApp.set(user, "deposit", new BigDecimal("1500.00"));
        TestApp.set(user, "status", "3");
        for (Object coupon : ((Map<?, ?>) TestApp.get(TestApp.backend(), "coupons")).values()) {
            if (bean.getUserId().equals(TestApp.get(coupon, "userId"))) {
                TestApp.set(coupon, "used", true);
            }
        }
        return bean;
    }

    /** Sets the user's balance on the stand-in. */
    static void setBalance(String userId, String balance) {
        Map<?, ?> users = (Map<?, ?>) TestApp.get(TestApp.backend(), "users");
        TestApp.set(users.get(userId), "balance", new BigDecimal(balance));
    }

    /** The number of a free pile, the most powerful one first. */
    static String freePile() {
        String best = null;
        double power = -1;
        for (String stationId : new String[]{"ST01", "ST02"}) {
            ChargeStationDetailBean station = TestApp.call(api().queryChargingStationInfo(
                    HttpRetrofit.getRequestBody(PostStringData.queryChargingStationInfo(stationId))));
            for (ChargeStationDetailBean.PileListBean pile : station.getPileList()) {
                double capacity = Double.parseDouble(pile.getCapacity());
                if ("0".equals(pile.getChargeStatus()) && capacity > power) {
                    best = pile.getChargerSn();
                    power = capacity;
                }
            }
        }
        assertNotNull("no free pile", best);
        return best;
    }

    /** Charges for about a second and stops: the order then waits for payment (status "2"). */
    static String unpaidCharge(String userId) {
        String pile = freePile();
        String orderNo = TestApp.call(api().updateStartPile(HttpRetrofit.getRequestBody(
                PostStringData.updateStartPile(userId, "", pile, "1")))).getOrderNo();
        try {
            Thread.sleep(1200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        TestApp.call(api().updateStopPile(HttpRetrofit.getRequestBody(
                PostStringData.updateStopPile(userId, "", pile, "1"))));
        return orderNo;
    }

    /** Pays an unpaid charge order from the balance, as the pay screen does. */
    static void payCharge(String userId, String orderNo) {
        TestApp.call(api().updatePayChargeCost(HttpRetrofit.getRequestBody(PostStringData.updatePayChargeCost(
                userId, orderNo, "", "0", "0", "0", "0", "", "0"))));
    }

    /** The status of a charge order on the backend. */
    static String chargeStatus(String orderNo) {
        return TestApp.call(api().queryChargeOrderDetail(HttpRetrofit.getRequestBody(
                PostStringData.queryChargeOrderDetail(orderNo)))).getStatus();
    }

    /**
     * A rental at the return parking: booked, driven and returned, so it waits for payment
     * (status "9").
     */
    static String unpaidRental(String userId) {
        CarListBean cars = TestApp.call(api().queryTimeShairingCarList(HttpRetrofit.getRequestBody(
                PostStringData.queryTimeShairingCarList(CITY, LON, LAT, 1))));
        String vehicleId = cars.getDataList().get(0).getVehicleId();
        String orderNo = TestApp.call(api().submitTimeShairingCarOrder(HttpRetrofit.getRequestBody(
                PostStringData.submitTimeShairingCarOrder(CITY, vehicleId, userId, "")))).getOrderNo();
        TestApp.call(api().remoteGettingCar(HttpRetrofit.getRequestBody(PostStringData.remoteGettingCar(orderNo))));
        TestApp.call(api().returnCar(HttpRetrofit.getRequestBody(
                PostStringData.returnCar(userId, "", LON, LAT, "市民广场停车场"))));
        return orderNo;
    }

    /** Pays a returned rental from the balance, without coupon. */
    static void payRental(String userId, String orderNo) {
        String cost = rental(orderNo).getCost();
        TestApp.call(api().payCost(HttpRetrofit.getRequestBody(
                PostStringData.payCost(orderNo, userId, cost, "", "0", "0", "0"))));
    }

    static OrderDetailBean rental(String orderNo) {
        return TestApp.call(api().queryOrderDetail(HttpRetrofit.getRequestBody(PostStringData.queryOrderDetail(orderNo))));
    }

    /** The view of a list row, after laying the list out as a screen would. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }
}
