package com.garvirio.mobile.android.main;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RadioGroup;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.MainActivity;
import com.garvirio.mobile.android.app.activity.UploadPhotosActivity;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.view.TestingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Vehicle check: before the doors first open for an order, the user reports the car's state; a
 * problem goes on to photos.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleCheckTest {
    private ActivityController<MainActivity> main;
    private LoginBean user;
    private String orderNo;

    @Before
    public void setUp() {
        user = MainKit.renter();
        orderNo = MainKit.reserve(user);
        main = MainKit.openMain();
        TestApp.waitFor(() -> "开门".equals(MainKit.text(main.get().getWindow().getDecorView(), R.id.center_tv)));
    }

    @After
    public void tearDown() {
        MainKit.close(main);
        MainKit.endOrder(user);
    }

    /** Taps "open" on the main screen, which asks for the check first, and returns the check. */
    private TestingDialog openCheck() {
        main.get().findViewById(R.id.center_tv).performClick();
        MainKit.idle();
        TestingDialog check = (TestingDialog) main.get().getFragmentManager().findFragmentByTag("testingDialog");
        assertTrue(check.getDialog().isShowing());
        return check;
    }

    private static void answer(Dialog dialog, int gun, int appearance, int mirror) {
        ((RadioGroup) dialog.findViewById(R.id.charge_gun_rg)).check(gun);
        ((RadioGroup) dialog.findViewById(R.id.appearance_rg)).check(appearance);
        ((RadioGroup) dialog.findViewById(R.id.view_mirror_rg)).check(mirror);
    }

    @Test
    public void aCarInOrderIsRecordedAndTheDoorsMayOpen() {
        TestingDialog check = openCheck();
        Dialog dialog = check.getDialog();
        answer(dialog, R.id.charge_gun_normal_rb, R.id.appearance_normal_rb, R.id.view_mirror_normal_rb);
        dialog.findViewById(R.id.submit_tv).performClick();
        TestApp.waitFor(() -> !dialog.isShowing());
        assertEquals("1", MainKit.currentOrder(user).getCheckVehicle());

        // The next tap opens the doors at once.
        MainKit.idleFor(1100);
        main.get().findViewById(R.id.center_tv).performClick();
        TestApp.waitFor(() -> "6".equals(MainKit.currentOrder(user).getStatus()));
    }

    @Test
    public void aDamagedCarGoesOnToPhotosWithTheAnswers() {
        TestingDialog check = openCheck();
        Dialog dialog = check.getDialog();
        answer(dialog, R.id.charge_gun_normal_rb, R.id.appearance_abnormal_rb, R.id.view_mirror_normal_rb);
        dialog.findViewById(R.id.submit_tv).performClick();
        MainKit.idle();

        Intent photos = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(UploadPhotosActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(orderNo, photos.getStringExtra("orderNo"));
        assertEquals("1", photos.getStringExtra("checkChargeGun"));
        assertEquals("0", photos.getStringExtra("checkAppearance"));
        assertEquals("1", photos.getStringExtra("checkViewMirror"));
        assertFalse(dialog.isShowing());
        assertEquals("0", MainKit.currentOrder(user).getCheckVehicle());
    }

    @Test
    public void anUnansweredCheckIsNotSent() {
        TestingDialog check = openCheck();
        Dialog dialog = check.getDialog();
        ((RadioGroup) dialog.findViewById(R.id.charge_gun_rg)).check(R.id.charge_gun_normal_rb);
        dialog.findViewById(R.id.submit_tv).performClick();
        MainKit.idleFor(500);
        assertEquals("请完成全部检测项", MainKit.toast());
        assertTrue(dialog.isShowing());
        assertEquals("0", MainKit.currentOrder(user).getCheckVehicle());
    }
}
