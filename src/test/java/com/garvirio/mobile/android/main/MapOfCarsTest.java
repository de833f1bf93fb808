/*
 * Robolectric tests that drive MainActivity against the backend that TestApp.backend starts at the
 * top of each test. They cover the car map, one car's detail popup, the round trip through
 * SelectCityActivity, the home ad dialog, and how pausing affects location fixes. Map shapes, list
 * rows and dialogs arrive asynchronously, so each step waits on TestApp.waitFor polling a
 * condition. Every controller a test builds is kept in a field so tearDown can close it.
 */
package com.garvirio.mobile.android.main;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.amap.api.maps.model.Marker;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.LoginActivity;
import com.garvirio.mobile.android.app.activity.MainActivity;
import com.garvirio.mobile.android.app.activity.SelectCityActivity;
import com.garvirio.mobile.android.app.bean.MapShowBean;
import com.garvirio.mobile.android.location.LocManager;
import com.garvirio.mobile.android.view.HomeAdDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Map of cars: the free cars and return areas of the city around the user, a car's details on a
 * tap, and the choice of another city.
 */
@RunWith(RobolectricTestRunner.class)
public class MapOfCarsTest {
    private ActivityController<MainActivity> main;
    /**
     * Only the city test fills this field, but tearDown passes both fields to MainKit.close after
     * every test.
     */
    private ActivityController<SelectCityActivity> cities;

    @After
    public void tearDown() {
        MainKit.close(main);
        MainKit.close(cities);
    }

    @Test
    public void theMapShowsTheCityCarsAndATapShowsTheCar() {
        TestApp.backend();
        main = MainKit.openMain();
        MainActivity activity = main.get();
        // Before any order exists, the title shows the backend's starting city and the centre
        // button invites the user to pick a car.
        assertEquals("烟台市", MainKit.text(activity.getWindow().getDecorView(), R.id.navi_title));
        assertEquals(activity.getString(R.string.select_car), MainKit.text(activity.getWindow().getDecorView(), R.id.center_tv));
        // Map polygons appear once the city data has loaded, so the markers are read only after
        // this wait.
        TestApp.waitFor(() -> !MainKit.map(activity).getPolygons().isEmpty());

        Marker car = MainKit.cars(activity).get(0);
        // The marker carries its MapShowBean row, so the popup can be checked against that same
        // car's plate.
        MapShowBean.DataListBean bean = (MapShowBean.DataListBean) car.getObject();
        assertTrue(MainKit.map(activity).performMarkerClick(car));
        PopupWindow details = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(details.isShowing());
        // The plate field fills after the popup shows, which is why this waits instead of
        // asserting directly.
        TestApp.waitFor(() -> bean.getLpno().equals(MainKit.text(details.getContentView(), R.id.lpno_tv)));

        // Ordering needs a logged-in user.
        details.getContentView().findViewById(R.id.order_car_bt).performClick();
        assertFalse(details.isShowing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choosingAnotherCityMovesTheMapThere() {
        TestApp.backend();
        main = MainKit.openMain();
        main.get().findViewById(R.id.city_img).performClick();
        // The started intent is kept because receiveResult below needs the same request to deliver
        // the picker's reply.
        Intent request = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), request.getComponent().getClassName());

        cities = Robolectric.buildActivity(SelectCityActivity.class, request).setup();
        ListView list = cities.get().findViewById(R.id.stickylistview);
        TestApp.waitFor(() -> list.getAdapter().getCount() > 1);
        ListAdapter adapter = list.getAdapter();
        // -1 means no match yet. The loop has no break, so it keeps the last matching row, and the
        // assertion then requires an index above 0.
        int weihai = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            if ("威海市".equals(((com.garvirio.mobile.android.app.bean.QueryCityListBean.CityTreeFirstLetterInfo) adapter.getItem(i)).getCityName())) {
                weihai = i;
            }
        }
        assertTrue(weihai > 0);
        list.performItemClick(null, weihai, weihai);
        assertEquals(Activity.RESULT_OK, shadowOf(cities.get()).getResultCode());
        Intent result = shadowOf(cities.get()).getResultIntent();

        // This delivers the picker's reply to MainActivity under the original request, which
        // renames the title and moves the camera.
        shadowOf(main.get()).receiveResult(request, Activity.RESULT_OK, result);
        assertEquals("威海市", MainKit.text(main.get().getWindow().getDecorView(), R.id.navi_title));
        // The camera target must match within 0.001 degrees in each axis.
        assertEquals(37.513068, MainKit.map(main.get()).getCameraPosition().target.latitude, 0.001);
        assertEquals(122.12042, MainKit.map(main.get()).getCameraPosition().target.longitude, 0.001);
    }

    @Test
    public void theCurrentAdIsShownOnOpeningAndAgainFromTheGiftButton() {
        TestApp.backend();
        main = MainKit.openMain();
        // HomeAdDialog is a shared instance, so this reaches the same dialog the main screen
        // opened.
        HomeAdDialog ad = HomeAdDialog.getInstance();
        TestApp.waitFor(() -> ad.getDialog() != null && ad.getDialog().isShowing());
        assertEquals(1, ad.mMainPageAdURL.size());
        assertEquals("AD01", ad.mMainPageAdURL.get(0).getAdId());
        ad.getDialog().findViewById(R.id.ibt_cancel).performClick();
        // Idling lets the dismissal finish, so the fragment is no longer added before the right
        // title button reopens it.
        TestApp.idle();
        assertFalse(ad.isAdded());

        main.get().findViewById(R.id.navi_right).performClick();
        TestApp.waitFor(() -> ad.getDialog() != null && ad.getDialog().isShowing());
    }

    @Test
    public void aPausedMapHearsNoFixesUntilItResumes() {
        TestApp.backend();
        main = MainKit.openMain();
        MainActivity activity = main.get();
        main.pause();
        // The flag is reset to true so that a handled fix shows up as it turning false.
        activity.isFirstLoc = true;
        LocManager.getInstance().startLocation();
        TestApp.idle();
        // The flag is still true, so the paused activity did not act on the fix; after resume it
        // does.
        assertTrue(activity.isFirstLoc);

        main.resume();
        TestApp.idle();
        assertFalse(activity.isFirstLoc);
    }
}
