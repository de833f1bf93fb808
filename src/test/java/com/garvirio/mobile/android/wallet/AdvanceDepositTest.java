/*
 * Checks the advance deposit screens for a new user with no money. The first test goes from the
 * wallet balance to the deposit screen, where refund is not clickable and top-up starts
 * RechargeActivity. The second opens the refund screen with hand-built extras and expects the
 * backend to refuse.
 */
package com.garvirio.mobile.android.wallet;

import android.content.Intent;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.AdvanceDepositActivity;
import com.garvirio.mobile.android.app.activity.MyAdvanceDepositActivity;
import com.garvirio.mobile.android.app.activity.MyWalletActivity;
import com.garvirio.mobile.android.app.activity.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The advance deposit screen and its refund. */
@RunWith(RobolectricTestRunner.class)
public class AdvanceDepositTest {

    @Test
    public void emptyAdvanceDepositOffersTopUpButNoRefund() {
        // A new user has a balance of 0.00, which both the wallet label and the passed payDeposit
        // extra must show.
        TestApp.loginNewUser();
        MyWalletActivity wallet = Screens.open(MyWalletActivity.class);
        Screens.waitForText(wallet, R.id.money_tv, "¥ 0.00");
        Screens.tap(wallet, R.id.money_tv);
        Intent intent = TestApp.started(wallet);
        assertEquals("0.00", intent.getStringExtra("payDeposit"));

        MyAdvanceDepositActivity deposit = Screens.open(MyAdvanceDepositActivity.class, intent);
        assertFalse(deposit.findViewById(R.id.btn_advance_deposit).isClickable());
        Screens.tap(deposit, R.id.btn_charge_money);
        assertEquals(RechargeActivity.class.getName(), TestApp.started(deposit).getComponent().getClassName());
    }

    @Test
    public void refundOfSpentAdvanceDepositIsRefused() {
        TestApp.loginNewUser();
        // Pay path "3" must show as the WeChat name with the given account, and the user has
        // nothing to refund, so the submit is refused.
        Intent intent = new Intent()
                .putExtra("payPath", "3")
                .putExtra("payDeposit", "50.00")
                .putExtra("payCount", "wx_account");
        AdvanceDepositActivity activity = Screens.open(AdvanceDepositActivity.class, intent);
        assertEquals("微信", Screens.text(activity, R.id.name_tv));
        assertEquals("wx_account", Screens.text(activity, R.id.account_number_tv));

        Screens.tap(activity, R.id.submit_tv);
        Screens.waitForToast("没有可退还的预付款");
        assertFalse(activity.isFinishing());
    }
}
