/*
 * Drives the charging map end to end. A newly logged-in user opens the map screen, taps the first
 * marker shown and checks that the panel names that station, then taps its info window and follows
 * the started intent into the detail screen. The detail screen is built from that very intent, so
 * it gets the station id the map chose. Its pile grid is then compared against the backend's own
 * answer for that id.
 */
package com.garvirio.mobile.android.charge;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.ChargeStationDetailActivity;
import com.garvirio.mobile.android.app.activity.MyChargeActivity;
import com.garvirio.mobile.android.app.bean.ChargeStationDetailBean;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The charging stations on the map and a station's details.
 */
@RunWith(RobolectricTestRunner.class)
public class StationsTest {

    @Test
    public void stationOnTheMapOpensItsDetails() {
        TestApp.loginNewUser();
        MyChargeActivity map = Robolectric.buildActivity(MyChargeActivity.class).setup().get();
        AMap aMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        // Markers are added asynchronously after setup, so the test polls until at least one
        // exists before reading index 0.
        TestApp.waitFor(() -> !aMap.getMapScreenMarkers().isEmpty());

        Marker marker = aMap.getMapScreenMarkers().get(0);
        aMap.performMarkerClick(marker);
        TextView name = map.findViewById(R.id.station_name_tv);
        assertEquals(marker.getTitle(), name.getText().toString());
        aMap.performInfoWindowClick(marker);

        Intent intent = TestApp.started(map);
        assertEquals(ChargeStationDetailActivity.class.getName(), intent.getComponent().getClassName());
        ChargeStationDetailActivity detail = Robolectric.buildActivity(ChargeStationDetailActivity.class, intent)
                .setup().get();
        TextView stationName = detail.findViewById(R.id.station_name_tv);
        // The detail screen fills its name only after its own request completes, so the title is
        // awaited rather than read at once.
        TestApp.waitFor(() -> marker.getTitle().equals(stationName.getText().toString()));
        GridView piles = detail.findViewById(R.id.gridview);
        // Queries the backend directly with the intent's station id, so the expected pile count
        // comes from the same data the screen loaded.
        ChargeStationDetailBean station = TestApp.call(Fixtures.api().queryChargingStationInfo(HttpRetrofit
                .getRequestBody(PostStringData.queryChargingStationInfo(intent.getStringExtra("stationId")))));
        assertEquals(station.getPileList().size(), piles.getAdapter().getCount());
    }
}
