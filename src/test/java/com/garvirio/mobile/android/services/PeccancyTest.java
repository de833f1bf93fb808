/*
 * Drives PeccancyActivity under Robolectric against the backend with the seed user logged in. It
 * waits for the violation list to fill, then fetches the first page straight from the API and
 * compares the first row's plate and content text with the first returned record. Tapping the
 * row's item layout must then start the bill screen that matches that record's status, carrying
 * its charge bill id. The row check holds only if the screen and the direct query list records in
 * the same order.
 */
package com.garvirio.mobile.android.services;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.PeccancyActivity;
import com.garvirio.mobile.android.app.activity.ServiceOrderDetailActivity;
import com.garvirio.mobile.android.app.activity.ServiceOrderPayActivity;
import com.garvirio.mobile.android.app.bean.PeccancyListBean;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Traffic violations: PeccancyActivity, opened from the drawer, lists the user's violations and a
 * tap opens the fine's bill.
 */
@RunWith(RobolectricTestRunner.class)
public class PeccancyTest {

    @Test
    public void violationListOpensTheFine() {
        SeedUser.login();
        PeccancyActivity activity = Robolectric.buildActivity(PeccancyActivity.class).setup().get();
        RecyclerView list = ((PullLoadMoreRecyclerView) activity.findViewById(R.id.pull_load_more)).getRecyclerView();
        // The list fills after an asynchronous request, so each poll first lets a frame pass for
        // the rows to lay out before it counts children.
        TestApp.waitFor(() -> {
            SeedUser.frame();
            return list.getChildCount() > 0;
        });
        View row = list.getChildAt(0);
        // Queries page 1 for the seed phone with empty filters and takes element 0 as the record
        // the first row should show.
        PeccancyListBean.DataListBean fine = TestApp.call(HttpRetrofit.getApiService().queryVehiclePeccList(
                HttpRetrofit.getRequestBody(PostStringData.queryVehiclePeccList("", SeedUser.PHONE, 1, "", "")))).getDataList().get(0);
        assertEquals(fine.getLpno(), ((TextView) row.findViewById(R.id.lpno_tv)).getText().toString());
        assertEquals("违章内容：" + fine.getPeccContent(), ((TextView) row.findViewById(R.id.tv_peccancyContent)).getText().toString());
        // Checks that the content label's direct parent is item_layout, the view clicked next.
        assertEquals(R.id.item_layout, ((View) row.findViewById(R.id.tv_peccancyContent).getParent()).getId());
        row.findViewById(R.id.item_layout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Status "1" must lead to ServiceOrderPayActivity, and any other value to
        // ServiceOrderDetailActivity.
        Class<?> expected = "1".equals(fine.getStatus()) ? ServiceOrderPayActivity.class : ServiceOrderDetailActivity.class;
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        assertEquals(fine.getChargeBillId(), intent.getStringExtra("chargeBillId"));
    }
}
