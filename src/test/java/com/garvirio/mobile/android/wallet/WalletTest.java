/*
 * One test checks a fresh user's wallet screen against the backend: two coupons, no coins, a 0.00
 * balance and an unpaid deposit. Tapping the deposit row should then start CashPledgeActivity with
 * 1500.00 to pay.
 */
package com.garvirio.mobile.android.wallet;

import android.content.Intent;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.CashPledgeActivity;
import com.garvirio.mobile.android.app.activity.MyWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The wallet screen shows the backend's wallet and leads to paying the deposit. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void walletShowsBalanceCouponsCoinsAndUnpaidDeposit() {
        TestApp.loginNewUser();
        MyWalletActivity activity = Screens.open(MyWalletActivity.class);
        // The wallet loads asynchronously, so the test waits on the coupon count. The other labels
        // are then read without waiting.
        Screens.waitForText(activity, R.id.coupon_tv, "2 张");
        assertEquals("0 币", Screens.text(activity, R.id.coin_tv));
        assertEquals("¥ 0.00", Screens.text(activity, R.id.money_tv));
        assertEquals("未缴纳", Screens.text(activity, R.id.cash_pledge_tv));

        // The tap below goes to the row, so the deposit label must sit directly inside it.
        assertEquals(activity.findViewById(R.id.cash_pledge_rl), activity.findViewById(R.id.cash_pledge_tv).getParent());
        Screens.tap(activity, R.id.cash_pledge_rl);
        Intent intent = TestApp.started(activity);
        assertEquals(CashPledgeActivity.class.getName(), intent.getComponent().getClassName());
        // The amount to pay is passed as text with two decimals, not as a number.
        assertEquals("1500.00", intent.getStringExtra("depositPay"));
    }
}
