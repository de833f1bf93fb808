/*
 * Robolectric tests of the car shop screens against the test backend. The first test saves the
 * backend's init result through SPUtils before building CarShopActivity, finds the first goods row
 * in the mixed list, and follows it to CarShopDetailActivity. There it checks the WebView's
 * address and page content and the share bridge's toast. The second test clears the stored login
 * so the orders button leads to LoginActivity. The third logs in a seeded user through SeedUser,
 * opens the reservations list from that same button, cancels one reservation and confirms the new
 * status on the backend.
 */
package com.garvirio.mobile.android.services;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.CarShopActivity;
import com.garvirio.mobile.android.app.activity.CarShopDetailActivity;
import com.garvirio.mobile.android.app.activity.CarShopOrderActivity;
import com.garvirio.mobile.android.app.bean.CarShopBean;
import com.garvirio.mobile.android.app.bean.QueryReservationsOrderListBean;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Car shop: the goods and tickets list, a car type's detail page, and the user's reservations.
 */
@RunWith(RobolectricTestRunner.class)
public class CarShopTest {

    @Test
    public void goodsRowOpensTheCarTypePage() throws InterruptedException {
        TestApp.backend();
        // The shop reads its settings from storage, so they are fetched and saved before the
        // activity is built.
        SPUtils.setInitResult(RuntimeEnvironment.getApplication(), TestApp.call(HttpRetrofit.getApiService().init(
                HttpRetrofit.getRequestBody(PostStringData.init()))));
        CarShopActivity activity = Robolectric.buildActivity(CarShopActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        // More than one row means the shop's data has arrived beneath the header row.
        TestApp.waitFor(() -> list.getAdapter().getCount() > 1);
        // Finds the first CarShopBean of type 1; the goods < 0 test keeps only the first match,
        // and that match must come after row 0.
        int goods = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof CarShopBean && ((CarShopBean) item).getType() == 1 && goods < 0) {
                goods = i;
            }
        }
        assertTrue(goods > 0);
        // The ad header row above the list opens nothing.
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The type id is read before the click so it can be compared with both the extra and the
        // page address.
        String typeId = ((CarShopBean) list.getAdapter().getItem(goods)).getGoodsBean().getVehicleTypeId();
        list.performItemClick(null, goods, 0);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarShopDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(typeId, intent.getStringExtra("vehicleTypeId"));
        CarShopDetailActivity detail = Robolectric.buildActivity(CarShopDetailActivity.class, intent).setup().get();
        WebView page = detail.findViewById(R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        // The page address carries the type id as vehicleGoodsId.
        assertTrue(url.contains("vehicleGoodsId=" + typeId));
        // The page names the goods and shares its own address through the bridge, from the WebView's thread.
        assertTrue(TestApp.fetch(url).contains(((CarShopBean) list.getAdapter().getItem(goods)).getGoodsBean().getVehicleTypeName()));
        Thread bridge = new Thread(() -> detail.shareView(url));
        bridge.start();
        // join makes the bridge call complete before the toast is awaited.
        bridge.join();
        TestApp.waitFor(() -> "此处无法分享".equals(TestApp.toast()));
    }

    @Test
    public void ordersNeedALogin() {
        TestApp.backend();
        // Clearing "ecarego" removes the stored login state before the shop is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("ecarego", Context.MODE_PRIVATE).edit().clear().commit();
        CarShopActivity activity = Robolectric.buildActivity(CarShopActivity.class).setup().get();
        activity.findViewById(R.id.navi_right).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.garvirio.mobile.android.app.activity.LoginActivity", intent.getComponent().getClassName());
    }

    @Test
    public void reservationIsCancelled() {
        String userId = SeedUser.login().getUserId();
        CarShopActivity shop = Robolectric.buildActivity(CarShopActivity.class).setup().get();
        shop.findViewById(R.id.navi_right).performClick();
        Intent intent = shadowOf(shop).getNextStartedActivity();
        assertEquals(CarShopOrderActivity.class.getName(), intent.getComponent().getClassName());

        CarShopOrderActivity activity = Robolectric.buildActivity(CarShopOrderActivity.class, intent).setup().get();
        RecyclerView list = ((PullLoadMoreRecyclerView) activity.findViewById(R.id.pull_load_more)).getRecyclerView();
        // Each poll runs SeedUser.frame before searching the list for the row with the wanted
        // label.
        TestApp.waitFor(() -> {
            SeedUser.frame();
            return SeedUser.withText(list, "已付押金") != null;
        });
        // The seeded user has exactly two reservations.
        assertEquals(2, list.getAdapter().getItemCount());
        TextView status = SeedUser.withText(list, "已付押金");
        ((android.view.View) status.getParent()).findViewById(R.id.cancel_btn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.custom_alert_positive).performClick();
        // After the dialog's positive button is tapped, the same row's label changes in place.
        TestApp.waitFor(() -> "取消订单".contentEquals(status.getText()));

        QueryReservationsOrderListBean mine = TestApp.call(HttpRetrofit.getApiService().queryReservationsOrderList(
                HttpRetrofit.getRequestBody(PostStringData.queryReservationsOrderList(userId, 1, 15))));
        assertEquals("3", mine.getDataList().get(0).getStatus());
    }
}
