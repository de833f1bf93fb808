/*
 * Covers door commands on the main screen. Most tests first set up an order through the backend.
 * bookedAndChecked books a free car, records its check, opens the main screen and waits for the
 * remote pick-up button. The tests then press the screen's buttons, wait for toasts or changed
 * labels, and read the order's status back from the backend. The Bluetooth tests set the default
 * adapter's state before the screen opens.
 */
package com.garvirio.mobile.android.main;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.MainActivity;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.view.OpenBleDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Doors and finding the car: remote pick-up, opening and closing the doors, and the Bluetooth
 * prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorsTest {
    private ActivityController<MainActivity> main;
    private LoginBean user;

    @After
    public void tearDown() {
        MainKit.close(main);
        MainKit.endOrder(user);
    }

    private View screen() {
        return main.get().getWindow().getDecorView();
    }

    /** A booked and checked car, with the main screen open on it. */
    private void bookedAndChecked() {
        user = MainKit.renter();
        MainKit.checkCar(MainKit.reserve(user));
        main = MainKit.openMain();
        // The right-hand label shows remote pick-up only once the order has loaded, so each test
        // starts from that state.
        TestApp.waitFor(() -> "远程取车".equals(MainKit.text(screen(), R.id.right_buttom_tv)));
    }

    @Test
    public void remotePickUpStartsBillingThenTheDoorsOpenAndClose() {
        bookedAndChecked();
        // Before pick-up the right button is remote pick-up. Once billing runs, the left and right
        // buttons open and close the doors.
        main.get().findViewById(R.id.right_buttom_ll).performClick();
        assertEquals("如选择取车，将为您马上取车，并开始计费。", MainKit.dialogMessage());
        MainKit.tapDialog(R.id.custom_alert_positive);
        TestApp.waitFor(() -> "还车".equals(MainKit.text(screen(), R.id.center_tv)));
        // Status "6" is the billing status, which endOrder also checks to return the car instead
        // of cancelling.
        assertEquals("6", MainKit.currentOrder(user).getStatus());
        assertEquals("计费中", MainKit.text(screen(), R.id.navi_title));

        main.get().findViewById(R.id.left_buttom_ll).performClick();
        TestApp.waitFor(() -> "开门成功".equals(TestApp.toast()));
        main.get().findViewById(R.id.right_buttom_ll).performClick();
        TestApp.waitFor(() -> "关门成功".equals(TestApp.toast()));
        // Opening and closing the doors leaves the order's status unchanged.
        assertEquals("6", MainKit.currentOrder(user).getStatus());
    }

    @Test
    public void openingTheDoorsOfAnOrderThatEndedMeanwhileResetsTheScreen() {
        bookedAndChecked();
        // The order ends elsewhere (another device) while the screen still shows it.
        String orderNo = MainKit.currentOrder(user).getOrderNo();
        // Cancels through the app's API client rather than the screen, so the screen still shows
        // the order that has now ended.
        TestApp.call(HttpRetrofit.getApiService().updateCancelOrder(HttpRetrofit.getRequestBody(
                PostStringData.updateCancelOrder(user.getUserId(), orderNo))));

        // The center button now acts on an order that no longer exists, and the screen must fall
        // back to the no-order layout.
        main.get().findViewById(R.id.center_tv).performClick();
        TestApp.waitFor(() -> main.get().getString(R.string.select_car).equals(MainKit.text(screen(), R.id.center_tv)));
        assertEquals("我要充电", MainKit.text(screen(), R.id.left_buttom_tv));
        assertEquals(null, MainKit.currentOrder(user));
    }

    @Test
    public void aCarWhoseBluetoothBoxCantBeReachedOpensOverTheNetwork() {
        user = MainKit.renter();
        // Bluetooth is reported on, so the app takes the Bluetooth path before the network one.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // V1002 is the seeded car with a Bluetooth box.
        MainKit.checkCar(MainKit.reserve(user, "V1002"));
        // Billing is started through the backend, so the left button already opens the doors when
        // the screen appears.
        MainKit.startBilling(user);
        main = MainKit.openMain();
        TestApp.waitFor(() -> "还车".equals(MainKit.text(screen(), R.id.center_tv)));

        main.get().findViewById(R.id.left_buttom_ll).performClick();
        TestApp.waitFor(() -> "开门成功".equals(TestApp.toast()));
        // The Bluetooth path ran first.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog instanceof ProgressDialog
                && "芝麻开门".contentEquals(shadowOf((ProgressDialog) dialog).getMessage())));
    }

    @Test
    public void withBluetoothOffTheUserIsAskedToSwitchItOn() {
        user = MainKit.renter();
        // Disabled before the screen opens, so the prompt bar is visible as soon as the screen is
        // created.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        main = MainKit.openMain();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.layout_renzheng).getVisibility());
        assertEquals("打开蓝牙，快速取还车", MainKit.text(screen(), R.id.tv_renzheng_tip));

        main.get().findViewById(R.id.tv_renzheng).performClick();
        TestApp.idle();
        // Found by tag in the activity's fragment manager; the idle call above lets the fragment
        // transaction finish first.
        OpenBleDialog prompt = (OpenBleDialog) main.get().getSupportFragmentManager().findFragmentByTag("openBleDialog");
        assertTrue(prompt.getDialog().isShowing());
        prompt.getDialog().findViewById(R.id.submit_tv).performClick();
        TestApp.idle();
        Intent request = shadowOf(main.get()).getNextStartedActivity();
        // Submitting the prompt starts the system request to switch Bluetooth on.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
    }
}
