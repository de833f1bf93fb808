package com.garvirio.mobile.android.charge;

import android.app.Activity;
import android.content.Intent;

import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.bean.ChargeStationDetailBean;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.http.ApiService;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Map;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the charging and order tests: users, piles and finished charges on the backend
 * stand-in.
 */
final class Fixtures {

    private Fixtures() {
    }

    static ApiService api() {
        return HttpRetrofit.getApiService();
    }

    /**
     * A fresh user with a checked identity, a paid deposit and 200 yuan of balance. No payment
     * ever settles on the stand-in, so the money is put into its user record directly.
     */
    static LoginBean richUser() {
        LoginBean bean = TestApp.loginNewUser();
        try {
            Map<?, ?> users = (Map<?, ?>) get(TestApp.backend(), "users");
            Object user = users.get(bean.getUserId());
            set(user, "balance", new BigDecimal("200.00"));
            set(user, "deposit", new BigDecimal("1500.00"));
            set(user, "status", "3");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return bean;
    }

    /** Sets the user's balance on the stand-in. */
    static void setBalance(String userId, String balance) {
        try {
            Map<?, ?> users = (Map<?, ?>) get(TestApp.backend(), "users");
            set(users.get(userId), "balance", new BigDecimal(balance));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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

    /** The activity the given one started last; fails when it started none. */
    static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started");
        }
        return intent;
    }

    private static Object get(Object target, String name) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    private static void set(Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
