/*
 * Tests the charge-order list, an order's details and paying for a charge. Fixtures creates a user
 * with money and an unpaid charge order, and can pay that order through the backend. The list test
 * waits for the single row, taps it and checks the detail screen shows the order number. The
 * balance test expects status "2" before paying and "3" after the PaySucessDialog is confirmed.
 * The last test pays first, tries again on the pay screen, and expects the already-paid alert.
 */
package com.garvirio.mobile.android.charge;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.httplib.dialog.PaySucessDialog;
import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.ChargeOrderDetailActivity;
import com.garvirio.mobile.android.app.activity.ChargeOrderPayActivity;
import com.garvirio.mobile.android.app.activity.MyChargeOrderActivity;
import com.garvirio.mobile.android.app.bean.LoginBean;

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

/**
 * The charge orders, an order's details and paying for a charge.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeOrdersTest {

    /**
     * The pay screen takes its order from the "orderNo" extra.
     */
    private static Intent payScreen(String orderNo) {
        return new Intent(RuntimeEnvironment.getApplication(), ChargeOrderPayActivity.class).putExtra("orderNo", orderNo);
    }

    @Test
    public void paidOrderInTheListShowsItsDetails() {
        // Each test builds its own user and order through Fixtures, so no state is shared between
        // tests.
        LoginBean user = Fixtures.richUser();
        String orderNo = Fixtures.unpaidCharge(user.getUserId());
        Fixtures.payCharge(user.getUserId(), orderNo);

        MyChargeOrderActivity orders = Robolectric.buildActivity(MyChargeOrderActivity.class).setup().get();
        PullLoadMoreRecyclerView list = orders.findViewById(R.id.pull_load_more);
        RecyclerView recycler = list.getRecyclerView();
        // The list loads asynchronously: the adapter is null or empty until the backend answers,
        // and one row is expected for the one order this user has.
        TestApp.waitFor(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 1);
        // The row's text lies inside its tap target.
        assertNotNull(Fixtures.row(recycler, 0).findViewById(R.id.item_layout).findViewById(R.id.orderno_tv));
        // The tap lands on item_layout in the first row, and TestApp.started returns the intent
        // the list launched.
        TestApp.click(Fixtures.row(recycler, 0).findViewById(R.id.item_layout));

        Intent intent = TestApp.started(orders);
        assertEquals(ChargeOrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        ChargeOrderDetailActivity detail = Robolectric.buildActivity(ChargeOrderDetailActivity.class, intent)
                .setup().get();
        TextView orderNoTv = detail.findViewById(R.id.orderNo_tv);
        // The detail screen fills its order number after its own request, so the text is waited
        // for rather than read at once.
        TestApp.waitFor(() -> orderNo.equals(orderNoTv.getText().toString()));
    }

    @Test
    public void finishedChargeIsPaidFromTheBalance() {
        LoginBean user = Fixtures.richUser();
        String orderNo = Fixtures.unpaidCharge(user.getUserId());
        // Fixtures.chargeStatus reads the order's status from the backend, "2" for the unpaid
        // order here.
        assertEquals("2", Fixtures.chargeStatus(orderNo));

        ChargeOrderPayActivity pay = Robolectric.buildActivity(ChargeOrderPayActivity.class, payScreen(orderNo))
                .setup().get();
        TextView total = pay.findViewById(R.id.all_cost_tv);
        // The total label starts with 合计 once the order's cost has loaded, and the pay button is
        // tapped only after that.
        TestApp.waitFor(() -> total.getText().toString().startsWith("合计"));
        // A new user may not pay by company, so the company choice is hidden.
        assertFalse(pay.findViewById(R.id.enterprise_ll).isShown());
        TestApp.click(pay.findViewById(R.id.submit_btn));
        // Paying from the balance ends in a PaySucessDialog. Confirming it shows the 支付成功 toast,
        // finishes the pay screen and moves the status from "2" to "3".
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PaySucessDialog);
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.pay_sucess_ok));

        assertEquals("支付成功", TestApp.toast());
        assertTrue(pay.isFinishing());
        assertEquals("3", Fixtures.chargeStatus(orderNo));
    }

    @Test
    public void paidOrderIsNotPaidTwice() {
        LoginBean user = Fixtures.richUser();
        String orderNo = Fixtures.unpaidCharge(user.getUserId());
        // The order is paid through Fixtures before the screen opens, so the pay screen loads an
        // order that is already paid.
        Fixtures.payCharge(user.getUserId(), orderNo);

        ChargeOrderPayActivity pay = Robolectric.buildActivity(ChargeOrderPayActivity.class, payScreen(orderNo))
                .setup().get();
        TextView total = pay.findViewById(R.id.all_cost_tv);
        TestApp.waitFor(() -> total.getText().toString().startsWith("合计"));
        TestApp.click(pay.findViewById(R.id.submit_btn));
        // The wait requires a showing dialog that contains custom_alert_message, which tells the
        // alert apart from any other dialog.
        TestApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.custom_alert_message) != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.custom_alert_message);
        // The alert says the order is paid and must not be paid again.
        assertEquals("订单支付完成，请勿重复付款", message.getText().toString());
    }
}
