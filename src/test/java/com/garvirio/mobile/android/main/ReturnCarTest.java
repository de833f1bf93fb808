/*
 * Robolectric tests of returning a rented car. setUp goes through MainKit to make a renter,
 * reserve a car, pass the vehicle check and start billing, in that order, so every test opens
 * MainActivity with billing already running. Each test taps the centre button once it reads the
 * return label. It then checks through backend calls whether the order moves on to payment, stays
 * open because a door is open, or is refused outside the return areas. tearDown closes the screen
 * and ends the order, so the next setUp starts from a user with no running order.
 */
package com.garvirio.mobile.android.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.MainActivity;
import com.garvirio.mobile.android.app.activity.TimeLeaseOrderPayActivity;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.app.bean.OrderDetailBean;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.view.ReturnTestDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Return the car: the return check in the return area, then payment.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnCarTest {
    /**
     * Not set in setUp: each test assigns it, either directly or through openReturnCheck.
     */
    private ActivityController<MainActivity> main;
    private LoginBean user;
    private String orderNo;

    @Before
    public void setUp() {
        user = MainKit.renter();
        // Kept so it can be compared with the payment screen's extra and used to query the order
        // afterwards.
        orderNo = MainKit.reserve(user);
        MainKit.checkCar(orderNo);
        MainKit.startBilling(user);
    }

    @After
    public void tearDown() {
        MainKit.close(main);
        MainKit.endOrder(user);
    }

    private View screen() {
        return main.get().getWindow().getDecorView();
    }

    /** Taps "return" on the billing screen and returns the return check it opens. */
    private Dialog openReturnCheck() {
        main = MainKit.openMain();
        // The label changes to the return label only once the billing order has loaded.
        TestApp.waitFor(() -> "还车".equals(MainKit.text(screen(), R.id.center_tv)));
        main.get().findViewById(R.id.center_tv).performClick();
        TestApp.waitFor(() -> main.get().getSupportFragmentManager().findFragmentByTag("returnTextDialog") != null);
        // The fragment exists as soon as this tag is found. Idling once more lets its dialog be
        // created before getDialog is called.
        TestApp.idle();
        ReturnTestDialog check = (ReturnTestDialog) main.get().getSupportFragmentManager().findFragmentByTag("returnTextDialog");
        assertTrue(check.getDialog().isShowing());
        return check.getDialog();
    }

    @Test
    public void aCarReturnedInTheAreaGoesOnToPayment() {
        Dialog check = openReturnCheck();
        check.findViewById(R.id.submit_tv).performClick();
        Intent[] pay = new Intent[1];
        // The one-element array lets the lambda hand the started intent out of the wait.
        TestApp.waitFor(() -> (pay[0] = shadowOf(main.get()).getNextStartedActivity()) != null);
        assertEquals(TimeLeaseOrderPayActivity.class.getName(), pay[0].getComponent().getClassName());
        assertEquals(orderNo, pay[0].getStringExtra("orderNo"));
        // After a successful return the user has no current order, and the order's detail reports
        // status "9".
        assertNull(MainKit.currentOrder(user));
        OrderDetailBean detail = TestApp.call(HttpRetrofit.getApiService().queryOrderDetail(
                HttpRetrofit.getRequestBody(PostStringData.queryOrderDetail(orderNo))));
        assertEquals("9", detail.getStatus());
    }

    @Test
    public void aCarWithOpenDoorsIsNotReturned() {
        // The doors are opened inside the area and then left open, so the check refuses the return
        // with a toast.
        TestApp.call(HttpRetrofit.getApiService().openCarDoor(HttpRetrofit.getRequestBody(
                PostStringData.openCarDoor(user.getUserId(), "121.447935", "37.463822", ""))));
        Dialog check = openReturnCheck();
        check.findViewById(R.id.submit_tv).performClick();
        TestApp.waitFor(() -> "请重新检查车门、车灯是否关闭".equals(TestApp.toast()));
        // The dialog stays up and the order keeps status "6", so the user can retry after closing
        // the doors.
        assertTrue(check.isShowing());
        assertEquals("6", MainKit.currentOrder(user).getStatus());
    }

    @Test
    public void outsideTheReturnAreasTheReturnIsRefused() {
        // The car was driven out of every return area.
        TestApp.call(HttpRetrofit.getApiService().openCarDoor(HttpRetrofit.getRequestBody(
                PostStringData.openCarDoor(user.getUserId(), "121.447935", "38.2", ""))));
        // Closing the doors after the move means only the area rule can block this return.
        TestApp.call(HttpRetrofit.getApiService().closeCarDoor(HttpRetrofit.getRequestBody(
                PostStringData.closeCarDoor(user.getUserId()))));
        main = MainKit.openMain();
        TestApp.waitFor(() -> "还车".equals(MainKit.text(screen(), R.id.center_tv)));
        main.get().findViewById(R.id.center_tv).performClick();
        TestApp.waitFor(() -> "还车未在范围内".equals(MainKit.text(screen(), R.id.order_time_tv)));
        // Out of range, the reason shows in the order time field, the button is disabled, and no
        // check dialog is opened.
        assertFalse(main.get().findViewById(R.id.center_tv).isEnabled());
        assertNull(main.get().getSupportFragmentManager().findFragmentByTag("returnTextDialog"));
        assertEquals("6", MainKit.currentOrder(user).getStatus());
    }
}
