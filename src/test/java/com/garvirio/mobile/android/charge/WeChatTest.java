/*
 * Checks that choosing WeChat for a charge payment does not settle it. A user gets an unpaid
 * charge and a zero balance, then opens the pay screen for that order, submits and picks WeChat in
 * the pay dialog. Once the WeChat answer is delivered, the screen must stay open and the backend
 * must still report status "2" for the charge.
 */
package com.garvirio.mobile.android.charge;

import android.content.Intent;
import android.widget.TextView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.ChargeOrderPayActivity;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.view.PayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Paying through WeChat, whose stand-in answers each pay request cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    @Test
    public void weChatPaymentLeavesTheChargeUnpaid() {
        LoginBean user = Fixtures.richUser();
        String orderNo = Fixtures.unpaidCharge(user.getUserId());
        // With no balance left, the charge must be paid in cash.
        Fixtures.setBalance(user.getUserId(), "0.00");
        // Clears the dialog singleton so that getInstance below returns the dialog this screen
        // opens, not one left over from an earlier test in the same process.
        PayDialog.instance = null;

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeOrderPayActivity.class)
                .putExtra("orderNo", orderNo);
        ChargeOrderPayActivity pay = Robolectric.buildActivity(ChargeOrderPayActivity.class, intent).setup().get();
        TextView total = pay.findViewById(R.id.all_cost_tv);
        // Submit is pressed only once the total label has loaded, which the label's fixed prefix
        // signals.
        TestApp.waitFor(() -> total.getText().toString().startsWith("合计"));
        TestApp.click(pay.findViewById(R.id.submit_btn));
        // The pay dialog appears after the click is handled, so the test polls until the singleton
        // holds a dialog before tapping inside it.
        TestApp.waitFor(() -> PayDialog.getInstance().getDialog() != null);
        TestApp.click(PayDialog.getInstance().getDialog().findViewById(R.id.weixin_tv));

        TestApp.weChatAnswers();
        assertFalse(pay.isFinishing());
        assertEquals("2", Fixtures.chargeStatus(orderNo));
    }
}
