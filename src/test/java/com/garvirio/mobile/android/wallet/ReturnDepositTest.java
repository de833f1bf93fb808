/*
 * Deposit refund tests. One applies from the wallet and gives a reason. One puts a refund pending
 * through the API and cancels it from the wallet. One checks the reason form on its own. The first
 * two use the seed's paid user and record its id in userId. The @After method then undoes any
 * refund still pending (status "7"), so a failing test does not leave that shared user mid-refund.
 */
package com.garvirio.mobile.android.wallet;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.MyWalletActivity;
import com.garvirio.mobile.android.app.activity.ReturnMoneyActivity;
import com.garvirio.mobile.android.app.activity.ReturnSuggestionActivity;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.services.SeedUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Applying for the deposit refund with a reason, and cancelling it. Uses the seed's paid
 * user, and leaves its deposit paid and no refund pending.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnDepositTest {
    /**
     * This stays null in reasonMustBeChosen, which logs no one in, so the cleanup skips that test.
     * JUnit makes a new instance for each test, so the field starts null every time.
     */
    private String userId;

    /**
     * blockingFirst waits for the response, so the status change is done before the caller reads
     * the wallet or opens a screen.
     */
    private static void apply(String userId, String status) {
        HttpRetrofit.getApiService().updateReturnDepositApply(HttpRetrofit.getRequestBody(
                PostStringData.updateReturnDepositApply(userId, status))).blockingFirst();
    }

    @After
    public void cancelPendingRefund() {
        // Only status "7", the pending state the first test asserts, triggers cleanup. A cancelled
        // refund shows "6" and is left alone.
        if (userId != null && "7".equals(Screens.wallet(userId).getDepositStatus())) {
            apply(userId, "0");
        }
    }

    @Test
    public void refundIsAppliedForThenGivenAReason() {
        LoginBean user = SeedUser.login();
        userId = user.getUserId();
        MyWalletActivity wallet = Screens.open(MyWalletActivity.class);
        // The seed user's paid deposit is 1500.00. Waiting for it makes sure the wallet has loaded
        // before the row is tapped.
        Screens.waitForText(wallet, R.id.cash_pledge_tv, "¥ 1500.00");
        Screens.tap(wallet, R.id.cash_pledge_rl);
        Screens.tapDialogButton("确定");
        Intent intent = TestApp.started(wallet);
        assertEquals(ReturnMoneyActivity.class.getName(), intent.getComponent().getClassName());

        ReturnMoneyActivity confirm = Screens.open(ReturnMoneyActivity.class, intent);
        assertEquals("微信", Screens.text(confirm, R.id.name_tv));
        Screens.tap(confirm, R.id.submit_tv);
        // The confirm screen finishes after a successful submit. Only then is its next started
        // intent read.
        TestApp.waitFor(confirm::isFinishing);
        Intent next = TestApp.started(confirm);
        assertEquals(ReturnSuggestionActivity.class.getName(), next.getComponent().getClassName());
        // The backend now marks the refund as pending. This is what the cleanup looks for.
        assertEquals("7", Screens.wallet(userId).getDepositStatus());

        ReturnSuggestionActivity reason = Screens.open(ReturnSuggestionActivity.class, next);
        ((RadioButton) reason.findViewById(R.id.reason_3_rb)).setChecked(true);
        ((EditText) reason.findViewById(R.id.remark_et)).setText("很少用车");
        Screens.tap(reason, R.id.submit_btn);
        TestApp.waitFor(reason::isFinishing);
        assertEquals("提交成功，感谢您的反馈", TestApp.toast());
    }

    @Test
    public void pendingRefundIsCancelledFromTheWallet() {
        LoginBean user = SeedUser.login();
        userId = user.getUserId();
        // Putting the refund pending through the API before the wallet opens makes the wallet show
        // the under-review text instead of the amount.
        apply(userId, "1");
        MyWalletActivity wallet = Screens.open(MyWalletActivity.class);
        Screens.waitForText(wallet, R.id.cash_pledge_tv, "退还押金审核中");

        Screens.tap(wallet, R.id.cash_pledge_rl);
        Screens.tapDialogButton("确认撤销");
        Screens.waitForText(wallet, R.id.cash_pledge_tv, "¥ 1500.00");
        // After cancelling, the status reads "6", not "7", so the @After check finds nothing to
        // undo.
        assertEquals("6", Screens.wallet(userId).getDepositStatus());
    }

    @Test
    public void reasonMustBeChosen() {
        // No one is logged in. With no reason chosen, submit only shows a toast, and that toast is
        // all the test relies on.
        Intent intent = new Intent().putExtra("returnDepositApplyId", "A1");
        ReturnSuggestionActivity reason = Screens.open(ReturnSuggestionActivity.class, intent);
        Screens.tap(reason, R.id.submit_btn);
        assertEquals("请选择退还原因", TestApp.toast());
        assertFalse(reason.isFinishing());
        // The reason group stays visible, so the user can still pick a reason.
        assertTrue(reason.findViewById(R.id.reason_rg).isShown());
    }
}
