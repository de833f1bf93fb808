/*
 * Robolectric tests of the coin screens, run against the backend. Each test logs in a fresh user
 * and sets up state through direct API calls. It then opens activities through Screens, taps
 * views, and checks labels, the intents the screens start, and the wallet the backend reports.
 * Because every test makes its own user, no coin state carries from one test to the next.
 */
package com.garvirio.mobile.android.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.httplib.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.ExchangeCoinActivity;
import com.garvirio.mobile.android.app.activity.ExchangeGoodsCouponDetailActivity;
import com.garvirio.mobile.android.app.activity.MyCoinActivity;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.services.SeedUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Coin lines, the exchange list and an exchange the coins don't cover. */
@RunWith(RobolectricTestRunner.class)
public class CoinTest {

    @Test
    public void signedCoinsShowInTheCoinList() {
        LoginBean user = TestApp.loginNewUser();
        // Signs the day through the API rather than a screen, so the coin list opened next has
        // exactly one entry to show.
        TestApp.call(HttpRetrofit.getApiService().updateDailySign(
                HttpRetrofit.getRequestBody(PostStringData.updateDailySign(user.getUserId()))));
        // The extra passes "0", but the label is then expected to read 5币. The shown count must
        // therefore follow the signed total rather than stay at the extra's value.
        MyCoinActivity activity = Screens.open(MyCoinActivity.class, new Intent().putExtra("coin", "0"));
        Screens.waitForText(activity, R.id.coin_tv, "5币");
        RecyclerView list = ((PullLoadMoreRecyclerView) activity.findViewById(R.id.pull_load_more)).getRecyclerView();
        // The list fills asynchronously, so the test waits for it. A count of exactly one means
        // the daily sign is the only coin entry.
        TestApp.waitFor(() -> list.getChildCount() == 1);
        // findViewById on the activity returns the first match in the tree, which is the single
        // row's amount and detail views.
        assertEquals("+5", Screens.text(activity, R.id.money_tv));
        assertEquals("每日签到", Screens.text(activity, R.id.detail_tv));

        Screens.tap(activity, R.id.exchange_btn);
        // Tapping exchange must pass the current total of 5 on to ExchangeCoinActivity as the text
        // extra "coin".
        Intent intent = TestApp.started(activity);
        assertEquals(ExchangeCoinActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("5", intent.getStringExtra("coin"));
    }

    @Test
    public void exchangeBeyondTheCoinsIsRefused() {
        LoginBean user = TestApp.loginNewUser();
        ExchangeCoinActivity exchange = Screens.open(ExchangeCoinActivity.class);
        // The exchange list loads asynchronously, so the test waits for the row's text before
        // looking for its parents.
        TestApp.waitFor(() -> SeedUser.withText(exchange.getWindow().getDecorView(), "租车券") != null);
        // The row's text sits two levels below item_layout. That is the view tapRow ends up
        // clicking.
        assertEquals(R.id.item_layout, ((View) SeedUser.withText(exchange.getWindow().getDecorView(), "租车券").getParent().getParent()).getId());
        Screens.tapRow(exchange.getWindow().getDecorView(), "租车券");
        Intent intent = shadowOf(exchange).getNextStartedActivity();
        assertEquals(ExchangeGoodsCouponDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("TV01", intent.getStringExtra("couponsId"));

        ExchangeGoodsCouponDetailActivity detail = Screens.open(ExchangeGoodsCouponDetailActivity.class, intent);
        Screens.tap(detail, R.id.submit_btn);
        Screens.tapDialogButton("确认");
        // A new user has 0 coins, so confirming the exchange must end in this refusal toast. The
        // detail screen stays open and the backend credit stays "0".
        Screens.waitForToast("e行币不足");
        assertFalse(detail.isFinishing());
        assertEquals("0", Screens.wallet(user.getUserId()).getCredit());
    }
}
