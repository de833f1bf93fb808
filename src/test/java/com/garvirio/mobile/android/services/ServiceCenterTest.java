/*
 * Opens the service centre and the order list as the seed user against the backend. The first test
 * checks that the centre starts on its second page, and that the first tab shows a WebView whose
 * loaded page, fetched directly, holds the guide heading. The second test finds the unpaid bill on
 * the third order tab and pays it from the balance on ServiceOrderPayActivity. It then confirms
 * the paid state through the API and on the detail screen.
 */
package com.garvirio.mobile.android.services;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.MyOrderActivity;
import com.garvirio.mobile.android.app.activity.ServiceCenterActivity;
import com.garvirio.mobile.android.app.activity.ServiceOrderDetailActivity;
import com.garvirio.mobile.android.app.activity.ServiceOrderPayActivity;
import com.garvirio.mobile.android.app.bean.ServiceCostDetailBean;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Service centre and service bills: the centre's pages, and a bill paid from the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceCenterTest {

    @Test
    public void centreOpensOnContactAndTabShowsTheGuide() {
        SeedUser.login();
        ServiceCenterActivity activity = Robolectric.buildActivity(ServiceCenterActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_order);
        // Index 1 is the contact page the centre opens on; index 0 is the guide.
        assertEquals(1, pager.getCurrentItem());

        ViewGroup tabs = activity.findViewById(R.id.tl_order_tab);
        tabs.getChildAt(0).performClick();
        SeedUser.frame();
        assertEquals(0, pager.getCurrentItem());
        // The first child is only a fallback: the loop picks any page whose WebView has loaded a
        // URL, because a ViewPager's child order need not match its page order.
        WebView guide = pager.getChildAt(0).findViewById(R.id.wv_show);
        for (int i = 0; i < pager.getChildCount(); i++) {
            WebView page = pager.getChildAt(i).findViewById(R.id.wv_show);
            if (page != null && shadowOf(page).getLastLoadedUrl() != null) {
                guide = page;
            }
        }
        // The shadow WebView does not fetch content, so the test downloads the loaded URL itself
        // and checks the HTML.
        assertTrue(TestApp.fetch(shadowOf(guide).getLastLoadedUrl()).contains("<h3>用车指南</h3>"));
    }

    @Test
    public void unpaidBillIsPaidFromTheBalance() {
        SeedUser.login();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ViewGroup tabs = orders.findViewById(R.id.tl_order_tab);
        // Taps the third tab; the pager must follow to index 2.
        tabs.getChildAt(2).performClick();
        SeedUser.frame();
        ViewPager pager = orders.findViewById(R.id.vp_order);
        assertEquals(2, pager.getCurrentItem());
        // A one-element array lets the lambda hand the found list out, since captured locals must
        // be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        TestApp.waitFor(() -> {
            SeedUser.frame();
            // Cleared each round so that a page which no longer matches is not returned.
            list[0] = null;
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                // The page is recognised by having a pull-to-load list and an unpaid label,
                // because the pager's children can include neighbouring tabs.
                if (page.findViewById(R.id.pull_load_more) != null && SeedUser.withText(page, "待支付") != null) {
                    list[0] = ((PullLoadMoreRecyclerView) page.findViewById(R.id.pull_load_more)).getRecyclerView();
                }
            }
            return list[0] != null;
        });
        TextView unpaid = SeedUser.withText(list[0], "待支付");
        assertEquals(R.id.item_layout, ((View) unpaid.getParent()).getId());
        ((View) unpaid.getParent()).findViewById(R.id.item_layout).performClick();
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(ServiceOrderPayActivity.class.getName(), intent.getComponent().getClassName());
        String billId = intent.getStringExtra("chargeBillId");

        ServiceOrderPayActivity pay = Robolectric.buildActivity(ServiceOrderPayActivity.class, intent).setup().get();
        TextView due = pay.findViewById(R.id.pay_tv);
        TestApp.waitFor(() -> due.getText().length() > 0);
        // This seeded bill shows 0 due, and paying it still goes through the balance flow.
        assertEquals("待支付：0元", due.getText().toString());
        pay.findViewById(R.id.submit_tv).performClick();
        TestApp.waitFor(pay::isFinishing);
        assertEquals("支付成功", TestApp.toast());

        ServiceCostDetailBean bill = TestApp.call(HttpRetrofit.getApiService().queryMyChargeBill(
                HttpRetrofit.getRequestBody(PostStringData.queryMyChargeBill(billId))));
        // Status "2" from the API is the paid state, which the detail screen must show as its paid
        // label.
        assertEquals("2", bill.getStatus());
        // The detail screen gets only the bill id as an extra.
        Intent detailIntent = new Intent(pay, ServiceOrderDetailActivity.class).putExtra("chargeBillId", billId);
        ServiceOrderDetailActivity detail = Robolectric.buildActivity(ServiceOrderDetailActivity.class, detailIntent).setup().get();
        TextView status = detail.findViewById(R.id.status);
        TestApp.waitFor(() -> "已支付".contentEquals(status.getText()));
    }
}
