/*
 * One test picks the second amount in the recharge grid and checks that only that amount is
 * selected. It then taps the WeChat option and lets TestApp.weChatAnswers run. Finally it reads
 * the backend balance, which should still be 0.00, and checks that the screen stays open.
 */
package com.garvirio.mobile.android.wallet;

import android.widget.GridView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.RechargeActivity;
import com.garvirio.mobile.android.app.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A top-up of the chosen amount is handed to WeChat, which is not here, so nothing is paid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Test
    public void chosenAmountGoesToWeChatAndBalanceStaysUnpaid() {
        LoginBean user = TestApp.loginNewUser();
        RechargeActivity activity = Screens.open(RechargeActivity.class);
        GridView grid = activity.findViewById(R.id.gridview);
        // Position 1 with id 1 is the second grid cell. The first cell must end up unselected.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // The selected state is set asynchronously after the click, so the test waits for it
        // before asserting.
        TestApp.waitFor(() -> grid.getChildAt(1).findViewById(R.id.button).isSelected());
        assertFalse(grid.getChildAt(0).findViewById(R.id.button).isSelected());

        Screens.tap(activity, R.id.weixin_rl);
        TestApp.weChatAnswers();
        // getAdvanceCost is the balance the backend holds. It stays at 0.00 because no payment was
        // completed.
        assertEquals("0.00", Screens.wallet(user.getUserId()).getAdvanceCost());
        assertFalse(activity.isFinishing());
    }
}
