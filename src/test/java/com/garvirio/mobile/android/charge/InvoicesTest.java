/*
 * Tests invoicing under Robolectric: the order screen's menu leads to the invoice history and to
 * the order picker, a paid charge is picked, invoiced and then listed in the history, and the
 * invoice form refuses incomplete input. Menus open as popup windows, which are read back through
 * the application's shadow. The order list sits in a fragment whose RecyclerView is reached
 * through PullLoadMoreRecyclerView. Each step that waits on the backend is polled until the list
 * or screen shows the expected state.
 */
package com.garvirio.mobile.android.charge;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.ApplyInvoiceActivity;
import com.garvirio.mobile.android.app.activity.InvoiceHistoryActivity;
import com.garvirio.mobile.android.app.activity.MyOrderActivity;
import com.garvirio.mobile.android.app.activity.SelectInvoiceOrderActivity;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.app.fragment.ChargeInvoiceFragment;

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
 * Invoices for finished orders, from the order screen's menu to the invoice history.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {

    /**
     * Returns the most recently shown popup window, which is how a right-hand menu is reached
     * after its button is tapped.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void orderMenuLeadsToInvoicing() {
        TestApp.loginNewUser();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();

        orders.findViewById(R.id.navi_right_txt).performClick();
        latestPopup().getContentView().findViewById(R.id.invoice_history_tv).performClick();
        assertEquals(InvoiceHistoryActivity.class.getName(), TestApp.started(orders).getComponent().getClassName());
        // Choosing a menu entry closes the popup.
        assertFalse(latestPopup().isShowing());

        // The menu is opened again because the previous choice closed it.
        orders.findViewById(R.id.navi_right_txt).performClick();
        latestPopup().getContentView().findViewById(R.id.apply_invoice_tv).performClick();
        // Online invoices are ordinary VAT invoices only; the notice must be read first.
        TestApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.custom_alert_negative));
        assertEquals(SelectInvoiceOrderActivity.class.getName(), TestApp.started(orders).getComponent().getClassName());
    }

    @Test
    public void paidChargeIsInvoiced() {
        LoginBean user = Fixtures.richUser();
        String orderNo = Fixtures.unpaidCharge(user.getUserId());
        // The rich user's charge is paid straight away, so the picker lists exactly that one
        // order.
        Fixtures.payCharge(user.getUserId(), orderNo);

        SelectInvoiceOrderActivity select = Robolectric.buildActivity(SelectInvoiceOrderActivity.class).setup().get();
        select.findViewById(R.id.navi_right_txt).performClick();
        // The menu's charge choice switches the picker to its charge fragment.
        TestApp.click(latestPopup().getContentView().findViewById(R.id.charge_ctv));
        Fragment fragment = select.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(fragment instanceof ChargeInvoiceFragment);
        RecyclerView list = ((PullLoadMoreRecyclerView) fragment.getView().findViewById(R.id.pull_load_more))
                .getRecyclerView();
        // The list fills from the backend after setup, so its count is polled; one row is
        // expected, because the new user has one paid charge.
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The row's text lies inside its tap target.
        assertNotNull(Fixtures.row(list, 0).findViewById(R.id.item_layout).findViewById(R.id.orderno_tv));
        // Tapping the row selects the order before submitting, so the apply screen receives its
        // number as orderNos.
        TestApp.click(Fixtures.row(list, 0).findViewById(R.id.item_layout));
        TestApp.click(fragment.getView().findViewById(R.id.submit_tv));

        Intent intent = TestApp.started(select);
        assertEquals(ApplyInvoiceActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(orderNo, intent.getStringExtra("orderNos"));
        ApplyInvoiceActivity apply = Robolectric.buildActivity(ApplyInvoiceActivity.class, intent).setup().get();
        // Title, taxpayer number and e-mail are the fields that invoiceFormIsChecked shows the
        // form checking.
        fill(apply, R.id.invoice_title_et, "示例科技有限公司");
        fill(apply, R.id.tax_no_et, "91370600MA3C000000");
        fill(apply, R.id.email_et, "invoice@example.com");
        TestApp.click(apply.findViewById(R.id.submit_btn));
        TestApp.waitFor(apply::isFinishing);
        // The form finishes with RESULT_OK once the backend accepts the invoice.
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());

        InvoiceHistoryActivity history = Robolectric.buildActivity(InvoiceHistoryActivity.class).setup().get();
        RecyclerView invoices = ((PullLoadMoreRecyclerView) history.findViewById(R.id.pull_load_more)).getRecyclerView();
        // The history loads from the backend and shows the single invoice with the title just
        // entered.
        TestApp.waitFor(() -> invoices.getAdapter().getItemCount() == 1);
        TextView title = Fixtures.row(invoices, 0).findViewById(R.id.invoice_title_tv);
        assertEquals("示例科技有限公司", title.getText().toString());
    }

    @Test
    public void invoiceFormIsChecked() {
        // The form is opened directly with hand-built extras, so its checks run without any order
        // being set up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyInvoiceActivity.class)
                .putExtra("money", "12.00").putExtra("invoiceCost", "0.00")
                .putExtra("orderNos", "E1001").putExtra("tag", "charge");
        ApplyInvoiceActivity apply = Robolectric.buildActivity(ApplyInvoiceActivity.class, intent).setup().get();

        // The checks run in field order: an empty title is reported first, then the missing
        // taxpayer number.
        TestApp.click(apply.findViewById(R.id.submit_btn));
        assertEquals("请填写发票抬头", TestApp.toast());
        fill(apply, R.id.invoice_title_et, "示例科技有限公司");
        TestApp.click(apply.findViewById(R.id.submit_btn));
        assertEquals("请填写纳税人识别号", TestApp.toast());

        // A personal title needs no taxpayer number, but the e-mail must be one.
        apply.findViewById(R.id.personal_rb).performClick();
        // This address is refused as malformed, and the form stays open.
        fill(apply, R.id.email_et, "invoice.example.com");
        TestApp.click(apply.findViewById(R.id.submit_btn));
        assertEquals("邮箱格式不正确", TestApp.toast());
        assertFalse(apply.isFinishing());
    }
}
