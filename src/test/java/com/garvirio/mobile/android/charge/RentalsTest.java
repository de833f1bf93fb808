/*
 * Tests returned rentals under Robolectric: paying for one from the balance on the pay screen,
 * then reaching it from my orders. There, its status decides whether a tap opens the evaluation
 * screen or the details screen. Each test sets up a new rich user with one rental through Fixtures
 * and reads the order's status back from the backend after each step: 9 once returned, 11 once
 * paid and 12 once evaluated. Screens that load from the backend are polled until their text shows
 * the loaded order.
 */
package com.garvirio.mobile.android.charge;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.httplib.dialog.PaySucessDialog;
import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.MyOrderActivity;
import com.garvirio.mobile.android.app.activity.TimeLeaseOrderDetailActivity;
import com.garvirio.mobile.android.app.activity.TimeLeaseOrderEvaluateActivity;
import com.garvirio.mobile.android.app.activity.TimeLeaseOrderPayActivity;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.app.fragment.TimeLeaseOrderFragment;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 15 and 16: paying for a rental, and the rentals in my orders with their evaluation and
 * details.
 */
@RunWith(RobolectricTestRunner.class)
public class RentalsTest {

    /** Opens my orders and taps the first rental. */
    private static Intent tapFirstRental() {
        // Builds the orders screen and takes the RecyclerView of its rental fragment; if several
        // fragments match, the last one found is kept.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView list = null;
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TimeLeaseOrderFragment) {
                list = ((PullLoadMoreRecyclerView) fragment.getView().findViewById(R.id.pull_load_more)).getRecyclerView();
            }
        }
        // The loop reassigns list, so the lambda needs a final copy to capture.
        RecyclerView rentals = list;
        // Exactly one row is expected, because each test's user is new and has made one rental.
        TestApp.waitFor(() -> rentals.getAdapter().getItemCount() == 1);
        // The row's text lies inside its tap target.
        assertNotNull(Fixtures.row(rentals, 0).findViewById(R.id.item_layout).findViewById(R.id.orderno_tv));
        TestApp.click(Fixtures.row(rentals, 0).findViewById(R.id.item_layout));
        // Returns the intent the tap started, whose target depends on the rental's status.
        return TestApp.started(orders);
    }

    @Test
    public void returnedRentalIsPaidFromTheBalance() {
        LoginBean user = Fixtures.richUser();
        String orderNo = Fixtures.unpaidRental(user.getUserId());
        assertEquals("9", Fixtures.rental(orderNo).getStatus());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeLeaseOrderPayActivity.class)
                .putExtra("orderNo", orderNo).putExtra("status", "9").putExtra("pickupType", "0");
        TimeLeaseOrderPayActivity pay = Robolectric.buildActivity(TimeLeaseOrderPayActivity.class, intent)
                .setup().get();
        TextView total = pay.findViewById(R.id.all_cost_tv);
        // The total label is polled until it starts with its prefix, which marks the cost as
        // loaded.
        TestApp.waitFor(() -> total.getText().toString().startsWith("合计"));
        // A new user may not pay by company, so the company choice is hidden.
        assertFalse(pay.findViewById(R.id.enterprise_ll).isShown());
        TestApp.click(pay.findViewById(R.id.submit_bt));
        // Payment is confirmed by a success dialog, and its OK button closes the pay screen with
        // RESULT_OK.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaySucessDialog);
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.pay_sucess_ok));

        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals("11", Fixtures.rental(orderNo).getStatus());
    }

    @Test
    public void paidRentalInMyOrdersIsEvaluated() {
        LoginBean user = Fixtures.richUser();
        String orderNo = Fixtures.unpaidRental(user.getUserId());
        // The rental is paid through the API, so my orders lists it as awaiting evaluation and the
        // tap opens that screen.
        Fixtures.payRental(user.getUserId(), orderNo);

        Intent intent = tapFirstRental();
        assertEquals(TimeLeaseOrderEvaluateActivity.class.getName(), intent.getComponent().getClassName());
        TimeLeaseOrderEvaluateActivity evaluate = Robolectric.buildActivity(TimeLeaseOrderEvaluateActivity.class, intent)
                .setup().get();
        ((EditText) evaluate.findViewById(R.id.evaluate_et)).setText("车况良好");
        TestApp.click(evaluate.findViewById(R.id.submit_btn));
        TestApp.waitFor(evaluate::isFinishing);
        // Submitting the text moves the rental to evaluated.
        assertEquals("12", Fixtures.rental(orderNo).getStatus());
    }

    @Test
    public void evaluatedRentalShowsItsDetails() {
        LoginBean user = Fixtures.richUser();
        String orderNo = Fixtures.unpaidRental(user.getUserId());
        Fixtures.payRental(user.getUserId(), orderNo);
        // The comment is added through the API with a full-width comma, a percent sign and a plus
        // sign, so the row shows whether such characters come through unchanged.
        TestApp.call(Fixtures.api().addComment(HttpRetrofit.getRequestBody(
                PostStringData.addComment(user.getUserId(), orderNo, "车况很好，100%满意+车内整洁"))));

        Intent intent = tapFirstRental();
        assertEquals(TimeLeaseOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        TimeLeaseOrderDetailActivity detail = Robolectric.buildActivity(TimeLeaseOrderDetailActivity.class, intent)
                .setup().get();
        TextView lpno = detail.findViewById(R.id.lpno_tv);
        String expected = Fixtures.rental(orderNo).getLpno();
        // The plate number is compared with the backend's value to know when the details have
        // loaded.
        TestApp.waitFor(() -> expected.equals(lpno.getText().toString()));
        // The user's own comment, as typed, and not labelled as the service's reply.
        View comment = Fixtures.row(detail.findViewById(R.id.pull_load_more), 0);
        assertEquals("车况很好，100%满意+车内整洁", ((TextView) comment.findViewById(R.id.content_tv)).getText().toString());
        assertFalse("客服回复".contentEquals(((TextView) comment.findViewById(R.id.tv_response)).getText()));
        String timeAndDistance = ((TextView) detail.findViewById(R.id.time_and_distance_tv)).getText().toString();
        // Time in whole minutes, then whitespace, then a distance of digits and dots, for example
        // 用时12分钟 里程3.5公里.
        assertTrue(timeAndDistance, timeAndDistance.matches("用时\\d+分钟\\s+里程[\\d.]+公里"));
    }

    @Test
    public void evaluationNeedsText() {
        LoginBean user = Fixtures.richUser();
        String orderNo = Fixtures.unpaidRental(user.getUserId());
        Fixtures.payRental(user.getUserId(), orderNo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimeLeaseOrderEvaluateActivity.class)
                .putExtra("orderNo", orderNo).putExtra("status", "11");
        TimeLeaseOrderEvaluateActivity evaluate = Robolectric.buildActivity(TimeLeaseOrderEvaluateActivity.class, intent)
                .setup().get();
        TextView lpno = evaluate.findViewById(R.id.lpno_tv);
        // Waits until the order has loaded before typing.
        TestApp.waitFor(() -> lpno.getText().length() > 0);

        ((EditText) evaluate.findViewById(R.id.evaluate_et)).setText("   ");
        TestApp.click(evaluate.findViewById(R.id.submit_btn));
        assertEquals("请输入评论", TestApp.toast());
        assertFalse(evaluate.isFinishing());
        assertEquals("11", Fixtures.rental(orderNo).getStatus());
    }
}
