/*
 * Checks what the main screen shows for a booked order. The renter books through the backend, then
 * the main screen opens and the test waits for the order's car marker, which orderCar() finds by
 * its route-kind title. The first test checks the title, the keep-until time, the marker's
 * position and the single route line from the user to the car, and then cancels the order. The
 * second test moves the user with a system property so that the route becomes a driving one.
 * tearDown clears that property, closes the screen and ends any order left.
 */
package com.garvirio.mobile.android.main;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.MainActivity;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.app.bean.QueryTimeShairingCarOrderByUserIdBean;
import com.garvirio.mobile.android.location.LocManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Current order: the booked car on the map with the way to it, the time it is kept, and
 * cancelling.
 */
@RunWith(RobolectricTestRunner.class)
public class CurrentOrderTest {
    private ActivityController<MainActivity> main;
    private LoginBean user;

    @After
    public void tearDown() {
        // The property is cleared before anything else, so a latitude moved by the second test
        // cannot reach the next test's location fix.
        System.clearProperty("amap.latitude");
        MainKit.close(main);
        MainKit.endOrder(user);
    }

    private View screen() {
        return main.get().getWindow().getDecorView();
    }

    /** The car marker of the order, titled by the kind of route drawn to it. */
    private Marker orderCar() {
        // Returns the first marker titled walk or drive. It returns null while no route has been
        // drawn yet, which is the condition the waitFor polls.
        for (Marker marker : MainKit.map(main.get()).getMapScreenMarkers()) {
            if ("walk".equals(marker.getTitle()) || "drive".equals(marker.getTitle())) {
                return marker;
            }
        }
        return null;
    }

    @Test
    public void aBookedCarIsShownWithTheWayToItAndCanBeCancelled() {
        user = MainKit.renter();
        MainKit.reserve(user);
        QueryTimeShairingCarOrderByUserIdBean order = MainKit.currentOrder(user);
        main = MainKit.openMain();
        TestApp.waitFor(() -> orderCar() != null);

        assertEquals("等待取车", MainKit.text(screen(), R.id.navi_title));
        assertEquals("订单保存至" + order.getRetentionTime(), MainKit.text(screen(), R.id.order_time_tv));
        Marker car = orderCar();
        assertEquals("walk", car.getTitle());
        // Coordinates in the order are strings, so they are parsed and compared with a tolerance
        // of 1e-6 degrees.
        assertEquals(Double.parseDouble(order.getLat()), car.getPosition().latitude, 1e-6);
        assertTrue(car.isInfoWindowShown());
        List<Polyline> lines = MainKit.map(main.get()).getPolylines();
        assertEquals(1, lines.size());
        List<LatLng> way = lines.get(0).getPoints();
        // The route's first point is the user's location and its last point is the car, so both
        // ends are checked.
        assertEquals(LocManager.getInstance().getMyLatitude(), way.get(0).latitude, 1e-6);
        assertEquals(Double.parseDouble(order.getLon()), way.get(way.size() - 1).longitude, 1e-6);

        main.get().findViewById(R.id.left_buttom_ll).performClick();
        // Expected text of the cancel confirmation: three free cancellations left, after which
        // each cancellation costs a fee.
        assertEquals("您还剩余3次免费取消订单的机会，从第4次起每次取消将收取10元手续费。", MainKit.dialogMessage());
        MainKit.tapDialog(R.id.custom_alert_positive);
        TestApp.waitFor(() -> "取消成功".equals(TestApp.toast()));
        // After cancelling, the center button returns to its select-car text and the route line is
        // removed.
        assertEquals(main.get().getString(R.string.select_car), MainKit.text(screen(), R.id.center_tv));
        assertTrue(MainKit.map(main.get()).getPolylines().isEmpty());
        assertNull(MainKit.currentOrder(user));
    }

    @Test
    public void aCarFartherThanFiveKilometresGetsADrivingRoute() {
        user = MainKit.renter();
        MainKit.reserve(user);
        // The user stands about ten kilometres north of the cars.
        System.setProperty("amap.latitude", "37.555");
        main = MainKit.openMain();
        TestApp.waitFor(() -> orderCar() != null);
        assertEquals("drive", orderCar().getTitle());
        assertEquals(1, MainKit.map(main.get()).getPolylines().size());
        // The driving route also starts at the moved location.
        assertEquals(37.555, MainKit.map(main.get()).getPolylines().get(0).getPoints().get(0).latitude, 1e-6);
    }
}
