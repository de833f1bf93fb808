/*
 * Books a car through the main screen's UI. A renter opens the main screen, taps a marker whose
 * car is not in an order and waits for the details popup to fill. The first order tap opens the
 * rent-type dialog, where the second row is picked, and the second tap books the car. The screen
 * must then show the booked-car buttons, and the backend's current order must match the car and
 * the formula. A second test checks that a user without an identity check is sent to
 * IdentityActivity. tearDown closes the screen and ends any order so the car is free again.
 */
package com.garvirio.mobile.android.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.amap.api.maps.model.Marker;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.IdentityActivity;
import com.garvirio.mobile.android.app.activity.MainActivity;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.app.bean.MapShowBean;
import com.garvirio.mobile.android.app.bean.QueryTimeShairingCarOrderByUserIdBean;
import com.garvirio.mobile.android.view.RentTypeDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Car details and booking: a tapped car's details, the choice of a rent type, and the booking.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    private ActivityController<MainActivity> main;
    /**
     * Kept so tearDown can end this user's order. The second test never sets it, and endOrder
     * returns at once on null.
     */
    private LoginBean user;

    @After
    public void tearDown() {
        MainKit.close(main);
        MainKit.endOrder(user);
    }

    @Test
    public void aTappedCarIsBookedWithTheChosenRentType() {
        user = MainKit.renter();
        main = MainKit.openMain();
        MainActivity activity = main.get();
        Marker car = null;
        // Keeps the last free car found in the loop. If no car is free, car stays null and the
        // next line throws.
        for (Marker marker : MainKit.cars(activity)) {
            if ("0".equals(((MapShowBean.DataListBean) marker.getObject()).getIsInOrder())) {
                car = marker;
            }
        }
        String vehicleId = ((MapShowBean.DataListBean) car.getObject()).getVehicleId();
        MainKit.map(activity).performMarkerClick(car);
        PopupWindow details = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View panel = details.getContentView();
        // The popup fills its plate field after a request, so the test waits until that field is
        // non-empty.
        TestApp.waitFor(() -> !MainKit.text(panel, R.id.lpno_tv).isEmpty());

        // No rent type chosen yet: the order button asks for one first.
        panel.findViewById(R.id.order_car_bt).performClick();
        TestApp.idle();
        RentTypeDialog picker = RentTypeDialog.getInstance();
        assertTrue(picker.getDialog().isShowing());
        RecyclerView rows = picker.getDialog().findViewById(R.id.recycler_view);
        // Measures the list by hand, 1000 pixels wide with unlimited height, and then lays it out,
        // so its rows exist as children before getChildAt is used.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rows.layout(0, 0, 1000, rows.getMeasuredHeight());
        assertEquals(2, rows.getAdapter().getItemCount());
        // Index 1 is the second of the two rows. Its formula text is kept so it can be compared
        // with the panel and the booked order.
        View timeOnly = rows.getChildAt(1);
        String formula = MainKit.text(timeOnly, R.id.formula_tv);
        timeOnly.findViewById(R.id.formula_tv).performClick();
        TestApp.idle();
        // Passes whether the picker's dialog was dismissed or released to null.
        assertFalse(picker.getDialog() != null && picker.getDialog().isShowing());
        assertEquals(formula, MainKit.text(panel, R.id.select_leasehold));

        panel.findViewById(R.id.order_car_bt).performClick();
        // The booking request completes asynchronously, so the test waits for the center button to
        // change before checking the other labels.
        TestApp.waitFor(() -> "开门".equals(MainKit.text(activity.getWindow().getDecorView(), R.id.center_tv)));
        assertFalse(details.isShowing());
        assertEquals("取消预订", MainKit.text(activity.getWindow().getDecorView(), R.id.left_buttom_tv));
        assertEquals("远程取车", MainKit.text(activity.getWindow().getDecorView(), R.id.right_buttom_tv));

        QueryTimeShairingCarOrderByUserIdBean order = MainKit.currentOrder(user);
        // The backend reports status "3" for the newly booked order.
        assertEquals("3", order.getStatus());
        assertEquals(vehicleId, order.getVehicleId());
        assertEquals(formula, order.getFormulaName());
    }

    @Test
    public void aUserWithoutIdentityCheckIsSentToItInsteadOfChoosingACar() {
        TestApp.loginNewUser();
        main = MainKit.openMain();
        MainActivity activity = main.get();
        activity.findViewById(R.id.center_tv).performClick();
        assertEquals("身份认证后方可开始使用车辆!", MainKit.dialogMessage());
        MainKit.tapDialog(R.id.custom_alert_positive);
        assertEquals(IdentityActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // No fragment under this tag means the flow went to the identity screen without adding
        // that fragment.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("myDialogFragment"));
    }
}
