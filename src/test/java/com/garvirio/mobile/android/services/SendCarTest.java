/*
 * Exercises car delivery booking and fee payment against the backend, with the seed user logged in
 * before each test. The main test sets rent type, address and time through the dialog, the address
 * picker and the time popup, submits, and then finds the paid delivery in the user's order list.
 * Other tests check the refusals for a missing rent type and for an address outside the fences. A
 * helper books an unpaid delivery through the API so the pay screen can be opened with the extras
 * the order list gives. After each test, open delivery orders are cancelled so the seed user can
 * book again.
 */
package com.garvirio.mobile.android.services;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.SelectAddressActivity;
import com.garvirio.mobile.android.app.activity.SendCarActivity;
import com.garvirio.mobile.android.app.activity.SendCarOrderPayActivity;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.app.bean.OrderDetailBean;
import com.garvirio.mobile.android.app.bean.SendCarDetailBean;
import com.garvirio.mobile.android.app.bean.TimeLeaseOrderListBean;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.view.LeaseholdDialog;
import com.garvirio.mobile.android.view.timepicker.CharacterPickerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Car delivery: booking on SendCarActivity (rent type, address, time) and paying or cancelling the
 * delivery fee on SendCarOrderPayActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SendCarTest {
    /**
     * Set before each test and read by the helpers for the user id in order queries and
     * cancellations.
     */
    private LoginBean user;

    @Before
    public void setUp() {
        user = SeedUser.login();
    }

    /** Cancels what a test booked, so the seed user can book again. */
    @After
    public void cancelDeliveries() {
        // Pickup type "1" marks a delivery, and statuses "1" and "2" are the unpaid and paid
        // states the tests create; other orders are left alone.
        for (TimeLeaseOrderListBean.DataListBean order : orders()) {
            if ("1".equals(order.getPickupType()) && Arrays.asList("1", "2").contains(order.getStatus())) {
                TestApp.call(HttpRetrofit.getApiService().updateCancelOrder(HttpRetrofit.getRequestBody(
                        PostStringData.updateCancelOrder(user.getUserId(), order.getOrderNo()))));
            }
        }
    }

    @Test
    public void deliveryIsBookedAndPaidFromTheBalance() {
        SendCarActivity activity = Robolectric.buildActivity(SendCarActivity.class).setup().get();
        TextView charge = activity.findViewById(R.id.service_charge_tv);
        // Waits until the fee label shows 30.00, the fee the last step checks on the booked order,
        // so the screen's data has loaded before any click.
        TestApp.waitFor(() -> charge.getText().toString().contains("30.00"));

        // Rent type from the dialog.
        SeedUser.frame();
        // A frame has passed first, so a debounced click is re-enabled and this tap is accepted.
        activity.findViewById(R.id.leasehold_tv).performClick();
        // The dialog is reached through LeaseholdDialog.getInstance; the poll waits until its
        // dialog exists and shows the option text, which appears only after layout.
        TestApp.waitFor(() -> {
            SeedUser.frame();
            LeaseholdDialog dialog = LeaseholdDialog.getInstance();
            return dialog.getDialog() != null && SeedUser.withText(dialog.getDialog().getWindow().getDecorView(), "分时计费") != null;
        });
        SeedUser.withText(LeaseholdDialog.getInstance().getDialog().getWindow().getDecorView(), "分时计费").performClick();
        assertEquals("分时计费", ((TextView) activity.findViewById(R.id.leasehold_tv)).getText().toString());

        // Address from SelectAddressActivity.
        SeedUser.frame();
        activity.findViewById(R.id.address_tv).performClick();
        // The address click must start SelectAddressActivity for a result; the recorded request is
        // used to build that activity and later to route its result back.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectAddressActivity.class.getName(), request.intent.getComponent().getClassName());
        SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class, request.intent).setup().get();
        ((TextView) select.findViewById(R.id.search_et)).setText("市民广场");
        // Each poll taps the parent of the first row whose text matches exactly, and the loop ends
        // once the picker finishes itself.
        TestApp.waitFor(() -> {
            SeedUser.frame();
            TextView row = SeedUser.withText(select.findViewById(R.id.recycler_view), "市民广场");
            if (row != null) {
                ((View) row.getParent()).performClick();
            }
            return select.isFinishing();
        });
        Intent picked = shadowOf(select).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The two activities were built separately, so the picker's result is handed to the
        // booking screen by hand, together with the original request intent.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, picked);
        assertTrue(((TextView) activity.findViewById(R.id.address_tv)).getText().toString().endsWith("市民广场"));

        // Time: the day after tomorrow, 10:30.
        SeedUser.frame();
        activity.findViewById(R.id.time_tv).performClick();
        // The time picker opens as a PopupWindow, found as the latest one recorded by the shadow
        // application.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        CharacterPickerView picker = window.getContentView().findViewById(R.id.j_picker);
        NumberPicker days = picker.findViewById(R.id.j_options1);
        // The last day option is taken as the day after tomorrow, so the test assumes the picker's
        // final day is two days ahead.
        int day = days.getMaxValue();
        // Columns are set one at a time: the hour values are read after the day is set, and the
        // minute values after the hour, so each lookup sees the values for the choices made so
        // far.
        picker.setSelectOptions(day, 0, 0);
        int hour = Arrays.asList(((NumberPicker) picker.findViewById(R.id.j_options2)).getDisplayedValues()).indexOf("10时");
        picker.setSelectOptions(day, hour, 0);
        int minute = Arrays.asList(((NumberPicker) picker.findViewById(R.id.j_options3)).getDisplayedValues()).indexOf("30分");
        picker.setSelectOptions(day, hour, minute);
        // Submitting must close the popup and write the chosen time into the time label.
        window.getContentView().findViewById(R.id.j_btn_submit).performClick();
        assertFalse(window.isShowing());
        assertTrue(((TextView) activity.findViewById(R.id.time_tv)).getText().toString().endsWith("10时30分"));

        // The balance covers the fee, so submitting books and pays at once.
        SeedUser.frame();
        // The seed balance is 200 and the fee 30.00, so one tap books and pays, and the activity
        // finishing marks the end of the flow.
        activity.findViewById(R.id.submit_tv).performClick();
        TestApp.waitFor(activity::isFinishing);
        assertEquals("支付成功", TestApp.toast());

        // Keeps the last paid delivery in the list; cleanup cancels paid deliveries after each
        // test, so the one found is expected to be the booking just made.
        TimeLeaseOrderListBean.DataListBean booked = null;
        for (TimeLeaseOrderListBean.DataListBean order : orders()) {
            if ("1".equals(order.getPickupType()) && "2".equals(order.getStatus())) {
                booked = order;
            }
        }
        assertNotNull(booked);
        assertTrue(booked.getSendcarLocation().endsWith("市民广场"));
        // The stored fee is compared as the string the backend returns, the same 30.00 the label
        // showed.
        assertEquals("30.00", booked.getSendCost());
    }

    @Test
    public void submitWithoutRentTypeIsRefused() {
        SendCarActivity activity = Robolectric.buildActivity(SendCarActivity.class).setup().get();
        TextView charge = activity.findViewById(R.id.service_charge_tv);
        // Any fee text is enough here, because this test checks the refusal and not the amount.
        TestApp.waitFor(() -> charge.getText().length() > 0);
        SeedUser.frame();
        activity.findViewById(R.id.submit_tv).performClick();
        SeedUser.frame();
        assertEquals("请选择租赁方式", TestApp.toast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void addressOutsideTheFencesIsRefused() {
        SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class).setup().get();
        // Saves amap.latitude before overriding it, so the finally block can restore the old
        // value, or clear the property when it was unset, and the override does not leak into
        // later tests.
        String lat = System.getProperty("amap.latitude");
        // The test relies on the search result found at this latitude lying outside the delivery
        // fences.
        System.setProperty("amap.latitude", "39.90");
        try {
            ((TextView) select.findViewById(R.id.search_et)).setText("天安门");
            // The poll ends on the refusal toast rather than on finishing, and the picker must
            // still be open afterwards.
            TestApp.waitFor(() -> {
                SeedUser.frame();
                TextView row = SeedUser.withText(select.findViewById(R.id.recycler_view), "天安门");
                if (row != null) {
                    ((View) row.getParent()).performClick();
                }
                return "该地址不在送车范围内".equals(TestApp.toast());
            });
        } finally {
            if (lat == null) {
                System.clearProperty("amap.latitude");
            } else {
                System.setProperty("amap.latitude", lat);
            }
        }
        assertFalse(select.isFinishing());
    }

    @Test
    public void unpaidDeliveryFeeIsPaidFromTheBalance() {
        // Books through the API rather than the screen, so the test starts from an order that is
        // still unpaid.
        String orderNo = unpaidDelivery();
        SendCarOrderPayActivity activity = Robolectric.buildActivity(SendCarOrderPayActivity.class, payIntent(orderNo)).setup().get();
        TextView total = activity.findViewById(R.id.all_cost_tv);
        TestApp.waitFor(() -> total.getText().length() > 0);
        // The expected total is the exact label text, including its one-decimal format.
        assertEquals("合计：0.0元", total.getText().toString());

        activity.findViewById(R.id.submit_bt).performClick();
        TestApp.waitFor(activity::isFinishing);
        // Success must go back to the caller as RESULT_OK with paystatus "pay", and the backend
        // order must move to status 2.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("pay", shadowOf(activity).getResultIntent().getStringExtra("paystatus"));
        assertEquals("2", detail(orderNo).getStatus());
    }

    @Test
    public void unpaidDeliveryCanBeCancelled() {
        String orderNo = unpaidDelivery();
        SendCarOrderPayActivity activity = Robolectric.buildActivity(SendCarOrderPayActivity.class, payIntent(orderNo)).setup().get();
        TextView total = activity.findViewById(R.id.all_cost_tv);
        TestApp.waitFor(() -> total.getText().length() > 0);

        // The navigation bar's right text cancels; the result carries paystatus "cancel" and the
        // backend order moves to status 4.
        activity.findViewById(R.id.navi_right_txt).performClick();
        TestApp.waitFor(activity::isFinishing);
        assertEquals("cancel", shadowOf(activity).getResultIntent().getStringExtra("paystatus"));
        assertEquals("4", detail(orderNo).getStatus());
    }

    /** A delivery booked with the fee left to a payment app, so it waits unpaid (status 1). */
    private String unpaidDelivery() {
        // Uses the seed address with its coordinates, a fee of 20.00 and a time two days out at
        // 10:30, so the date stays in the future on whatever day the test runs.
        SendCarDetailBean bean = TestApp.call(HttpRetrofit.getApiService().addSendCarInfo(HttpRetrofit.getRequestBody(
                PostStringData.addSendCarInfo("P01", "L1", "FM01", "烟台市市民广场", 121.447935, 37.463822,
                        inTwoDays() + " 10:30", "", "0", "20.00"))));
        return bean.getOrderNo();
    }

    private static String inTwoDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 2);
        // Locale.US keeps ASCII digits in the yyyy-MM-dd date whatever the machine's locale is.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    /** The extras TimeLeaseOrderFragment gives for an order in status 1. */
    private Intent payIntent(String orderNo) {
        // Looks the order up in the list so the extras hold the backend's own values; an order
        // that is not listed fails the test.
        for (TimeLeaseOrderListBean.DataListBean order : orders()) {
            if (order.getOrderNo().equals(orderNo)) {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendCarOrderPayActivity.class);
                intent.putExtra("orderNo", order.getOrderNo());
                intent.putExtra("lpno", order.getLpno());
                intent.putExtra("vehicleId", order.getVehicleId());
                intent.putExtra("status", order.getStatus());
                intent.putExtra("sendcarLocation", order.getSendcarLocation());
                intent.putExtra("pickupType", order.getPickupType());
                return intent;
            }
        }
        throw new AssertionError("order " + orderNo + " not listed");
    }

    private java.util.List<TimeLeaseOrderListBean.DataListBean> orders() {
        TimeLeaseOrderListBean list = TestApp.call(HttpRetrofit.getApiService().queryMyOrderList(HttpRetrofit.getRequestBody(
                PostStringData.queryMyOrderList(user.getUserId(), "", 1, 50))));
        // A null data list becomes an empty list, so cleanup and lookups can loop without a null
        // check.
        return list.getDataList() == null ? new java.util.ArrayList<>() : list.getDataList();
    }

    private OrderDetailBean detail(String orderNo) {
        // Reads the order back from the backend to see the status the screen left it in.
        return TestApp.call(HttpRetrofit.getApiService().queryOrderDetail(HttpRetrofit.getRequestBody(
                PostStringData.queryOrderDetail(orderNo))));
    }
}
