/*
 * Tests the deposit screen, CashPledgeActivity, opened with the deposit fields from the user's
 * wallet. A new user's Alipay payment is expected to fail and leave the wallet unchanged, and the
 * zhima check is refused because the user is unverified. For verified seed users, authorizeZhima
 * opens the zhima web page, follows its link through the page's WebViewClient and hands the result
 * back to the deposit screen. After that, the tip shows the score, and the deposit label shows 599
 * for a score of 720 but keeps 1500.00 for a score of 650.
 */
package com.garvirio.mobile.android.wallet;

import android.content.Intent;
import android.webkit.WebView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.CashPledgeActivity;
import com.garvirio.mobile.android.app.activity.ZhiMaWebActivity;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.services.SeedUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying the deposit (Alipay answers unpaid) and the zhima credit check. */
@RunWith(RobolectricTestRunner.class)
public class CashPledgeTest {

    /**
     * Builds the deposit screen's intent from the wallet's deposit amount and deposit note.
     */
    private static Intent fromWallet(MyWalletBean wallet) {
        Intent intent = new Intent();
        intent.putExtra("depositPay", wallet.getDeposit());
        intent.putExtra("depositNote", wallet.getDepositNote());
        return intent;
    }

    @Test
    public void depositByAlipayStaysUnpaid() {
        LoginBean user = TestApp.loginNewUser();
        CashPledgeActivity activity = Screens.open(CashPledgeActivity.class, fromWallet(Screens.wallet(user.getUserId())));
        Screens.waitForText(activity, R.id.deposit_tv, "缴纳押金：1500.00元");

        Screens.tap(activity, R.id.alipay_rl);
        // Alipay answers unpaid here, so the failure toast is awaited; afterwards the wallet must
        // still show no vehicle deposit and deposit status 4.
        TestApp.waitFor(() -> "支付失败".equals(TestApp.toast()));
        assertFalse(activity.isFinishing());
        MyWalletBean wallet = Screens.wallet(user.getUserId());
        assertEquals("0.00", wallet.getVehicleDeposit());
        assertEquals("4", wallet.getDepositStatus());
    }

    @Test
    public void zhimaCheckNeedsVerifiedIdentity() {
        LoginBean user = TestApp.loginNewUser();
        CashPledgeActivity activity = Screens.open(CashPledgeActivity.class, fromWallet(Screens.wallet(user.getUserId())));
        Screens.tap(activity, R.id.zhima_score_rl);
        assertEquals("身份未认证", TestApp.toast());
        // When the identity is unverified, no activity may be started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A verified user without a deposit follows the zhima page's link and comes back to the deposit screen. */
    private static CashPledgeActivity authorizeZhima(String phone) {
        LoginBean user = SeedUser.login(phone);
        CashPledgeActivity pledge = Screens.open(CashPledgeActivity.class, fromWallet(Screens.wallet(user.getUserId())));
        Screens.waitForText(pledge, R.id.deposit_tv, "缴纳押金：1500.00元");
        Screens.tap(pledge, R.id.zhima_score_rl);
        Intent intent = TestApp.started(pledge);
        assertEquals(ZhiMaWebActivity.class.getName(), intent.getComponent().getClassName());

        ZhiMaWebActivity page = Screens.open(ZhiMaWebActivity.class, intent);
        WebView webView = page.findViewById(R.id.wv_show);
        TestApp.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        // The first href in the page's HTML is taken as the authorization link.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(TestApp.fetch(shadowOf(webView).getLastLoadedUrl()));
        assertTrue(link.find());
        // Calls the client's URL override directly, as following the link would, and this is what
        // makes the page finish.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link.group(1));
        // Gives the page a second of idle time to handle the link before checking that it
        // finished.
        TestApp.idleFor(1000);
        assertTrue(page.isFinishing());
        // Passes the page's result code back with the original intent, so the deposit screen
        // handles the return as it would after a real finish.
        shadowOf(pledge).receiveResult(intent, shadowOf(page).getResultCode(), null);
        return pledge;
    }

    @Test
    public void zhimaScoreAbove700LowersTheDeposit() {
        CashPledgeActivity pledge = authorizeZhima("13700000000");
        Screens.waitForText(pledge, R.id.tip_tv, "您当前芝麻信用：720");
        assertEquals("缴纳押金：¥599", Screens.text(pledge, R.id.deposit_tv));
        // The lowered deposit is the one the backend takes; Alipay then answers unpaid.
        Screens.tap(pledge, R.id.alipay_rl);
        TestApp.waitFor(() -> "支付失败".equals(TestApp.toast()));
    }

    @Test
    public void lowerZhimaScoreKeepsTheDeposit() {
        CashPledgeActivity pledge = authorizeZhima("13600000000");
        Screens.waitForText(pledge, R.id.tip_tv, "您当前芝麻信用：650");
        assertEquals("缴纳押金：¥1500.00", Screens.text(pledge, R.id.deposit_tv));
    }
}
