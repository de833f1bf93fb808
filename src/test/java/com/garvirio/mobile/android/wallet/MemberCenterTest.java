/*
 * Tests of the member centre. Each test goes through open(), which logs in a fresh user, fetches
 * the VIP level from the backend and writes vipName and vipLevel into the loginResult preferences.
 * It then builds the activity and waits for the first level heading. From there the tests tap the
 * sign button, a level in the horizontal strip, or the help button. They check labels, the latest
 * dialog, and the intent and URL of the rules page.
 */
package com.garvirio.mobile.android.wallet;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.android.httplib.dialog.SignDialog;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.MemberCenterActivity;
import com.garvirio.mobile.android.app.activity.MemberCenterRuleActivity;
import com.garvirio.mobile.android.app.bean.InitBean;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.app.bean.QueryUserVipBean;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.services.SeedUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The member centre's daily sign, level strip and rules. */
@RunWith(RobolectricTestRunner.class)
public class MemberCenterTest {

    /** Logs in a new user and stores the level as the main screen does before opening the centre. */
    private static MemberCenterActivity open() {
        LoginBean user = TestApp.loginNewUser();
        QueryUserVipBean vip = TestApp.call(HttpRetrofit.getApiService().queryUserVip(
                HttpRetrofit.getRequestBody(PostStringData.queryUserVip(user.getUserId()))));
        // Both preference writes must come before Screens.open, because setup() runs onCreate and
        // onResume inside that call. Values written afterwards would be too late for anything read
        // there.
        SPUtils.setStringParam(RuntimeEnvironment.getApplication(), "loginResult", "vipName", vip.getVipName());
        SPUtils.setStringParam(RuntimeEnvironment.getApplication(), "loginResult", "vipLevel", vip.getVipLevel());
        MemberCenterActivity activity = Screens.open(MemberCenterActivity.class);
        // A new user is at the ordinary level. Waiting for its heading makes sure the first load
        // has finished before a test acts.
        Screens.waitForText(activity, R.id.level_tiltle_tv, "普通会员特权");
        return activity;
    }

    @Test
    public void dailySignShowsDialogAndAddsCoins() {
        MemberCenterActivity activity = open();
        View root = activity.getWindow().getDecorView();
        // tapText asserts that a view shows the label. Waiting for the button text first keeps an
        // early tap from failing there.
        TestApp.waitFor(() -> SeedUser.withText(root, "点击签到") != null);
        // A fresh user starts with no coins. That makes the later 5 a gain of exactly one daily
        // sign, the same amount CoinTest expects.
        Screens.waitForText(activity, R.id.coin_tv, "当前e行币：0");

        Screens.tapText(root, "点击签到");
        Screens.waitForText(activity, R.id.coin_tv, "当前e行币：5");
        // The comparison is on the exact class. A subclass of SignDialog, or a later dialog shown
        // over it, would fail here.
        assertEquals(SignDialog.class, ShadowDialog.getLatestDialog().getClass());
        TestApp.waitFor(() -> SeedUser.withText(root, "已签到") != null);
    }

    @Test
    public void tappedLevelIsCentredAndShowsItsRights() {
        MemberCenterActivity activity = open();
        RecyclerView levels = activity.findViewById(R.id.locate_center_horizontal_view);
        // The view holder at position 2 stays null until the strip has been laid out and bound.
        // Clicking before then would throw.
        TestApp.waitFor(() -> levels.findViewHolderForAdapterPosition(2) != null);

        // Clicks the image inside the third item, as a user would. The heading should switch to
        // that level's rights.
        TestApp.click(levels.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_img));
        Screens.waitForText(activity, R.id.level_tiltle_tv, "白银会员特权");
    }

    @Test
    public void helpOpensTheRulesPage() {
        // The rules page URL is compared with this init result, so the result is saved to
        // preferences before the centre is opened.
        InitBean init = TestApp.call(HttpRetrofit.getApiService().init(HttpRetrofit.getRequestBody(PostStringData.init())));
        SPUtils.setInitResult(RuntimeEnvironment.getApplication(), init);
        MemberCenterActivity activity = open();
        Screens.tap(activity, R.id.navi_right);
        Intent intent = TestApp.started(activity);
        assertEquals(MemberCenterRuleActivity.class.getName(), intent.getComponent().getClassName());

        // The rules activity is opened from the intent the centre started, so it gets exactly the
        // extras the centre sent.
        MemberCenterRuleActivity rules = Screens.open(MemberCenterRuleActivity.class, intent);
        WebView webView = rules.findViewById(R.id.webView);
        // Robolectric's shadow WebView records the last URL given to loadUrl without fetching it,
        // so only the address is checked.
        assertEquals(init.getVipRuleUrl(), shadowOf(webView).getLastLoadedUrl());
    }
}
