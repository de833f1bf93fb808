/*
 * One test walks from the wallet to the coupon screen. A fresh user is logged in, the wallet's
 * coupon row is tapped, and the started intent opens MyCardActivity. Its first tab should list the
 * new user's coupons and lead to a coupon detail; its second tab should show the empty text.
 */
package com.garvirio.mobile.android.wallet;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.ExchangeGoodsCouponDetailActivity;
import com.garvirio.mobile.android.app.activity.MyCardActivity;
import com.garvirio.mobile.android.app.activity.MyWalletActivity;
import com.garvirio.mobile.android.services.SeedUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** My coupons and shop coupons, from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class MyCardTest {

    @Test
    public void couponsListOpensDetailAndShopCouponsAreEmpty() {
        TestApp.loginNewUser();
        MyWalletActivity wallet = Screens.open(MyWalletActivity.class);
        Screens.tap(wallet, R.id.coupon_rl);
        // Building MyCardActivity from the intent the wallet started gives it the same extras the
        // wallet sent.
        MyCardActivity cards = Screens.open(MyCardActivity.class, TestApp.started(wallet));
        View root = cards.getWindow().getDecorView();
        // The list loads asynchronously. Once the first name shows, the second name and the ￥5.00
        // amount are checked without waiting.
        TestApp.waitFor(() -> SeedUser.withText(root, "共享汽车优惠券") != null);
        assertNotNull(SeedUser.withText(root, "汽车充电优惠券"));
        assertNotNull(SeedUser.withText(root, "￥5.00"));

        Screens.tapRow(root, "共享汽车优惠券");
        Intent intent = TestApp.started(cards);
        assertEquals(ExchangeGoodsCouponDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The detail intent must carry "from" as "mine", along with the tapped coupon's title.
        assertEquals("mine", intent.getStringExtra("from"));
        assertEquals("共享汽车优惠券", intent.getStringExtra("title"));

        ((ViewPager) cards.findViewById(R.id.vp_order)).setCurrentItem(1);
        // Index 1 of the pager is the shop-coupon tab. Its empty text appears only after a load,
        // hence the wait.
        TestApp.waitFor(() -> SeedUser.withText(root, "暂无门店券") != null);
    }
}
