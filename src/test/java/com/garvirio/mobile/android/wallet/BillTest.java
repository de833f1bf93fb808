/*
 * Opens the bill screen from a new user's wallet and checks month stepping: left goes back one
 * month, and right from the current month is refused with a toast and leaves the month unchanged.
 */
package com.garvirio.mobile.android.wallet;

import android.content.Intent;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.MyBillActivity;
import com.garvirio.mobile.android.app.activity.MyWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** The bill screen pages through months up to the current one. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {

    /**
     * Formats today plus offset months as yyyy-MM; Calendar rolls the year, so an offset of -1 in
     * January gives the previous December.
     */
    private static String month(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, offset);
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * A fresh user is logged in each time so the balance is 0.00, and waiting for that label makes
     * sure the wallet has loaded before the bill row is tapped.
     */
    private static MyBillActivity openFromWallet() {
        TestApp.loginNewUser();
        MyWalletActivity wallet = Screens.open(MyWalletActivity.class);
        Screens.waitForText(wallet, R.id.money_tv, "¥ 0.00");
        Screens.tap(wallet, R.id.bill_rl);
        Intent intent = TestApp.started(wallet);
        return Screens.open(MyBillActivity.class, intent);
    }

    @Test
    public void billShowsBalanceAndSteppsBackAMonth() {
        MyBillActivity bill = openFromWallet();
        assertEquals("0.00", Screens.text(bill, R.id.account_balance_tv));
        assertEquals(month(0), Screens.text(bill, R.id.month_tv));

        Screens.tap(bill, R.id.left_img);
        // The left arrow must step the label back exactly one calendar month.
        assertEquals(month(-1), Screens.text(bill, R.id.month_tv));
    }

    @Test
    public void monthAfterTheCurrentIsRefused() {
        MyBillActivity bill = openFromWallet();
        Screens.tap(bill, R.id.right_img);
        assertEquals("您选择的查询时间已超出当前月份范围！", TestApp.toast());
        assertEquals(month(0), Screens.text(bill, R.id.month_tv));
    }
}
