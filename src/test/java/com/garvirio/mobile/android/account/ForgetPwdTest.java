/*
 * Drives the forgotten-password screen with Robolectric against the backend from
 * TestApp.backend(). toPasswordStep opens the screen from the login screen's link, asks for a code
 * for the phone, types the code TestApp.authCode reports and moves on to the password step.
 * typePasswords then fills both password fields and taps the same title-bar button. With matching
 * passwords the screen finishes, the new password logs in, and its MD5 is stored; with unequal
 * ones the old password stays valid.
 */
package com.garvirio.mobile.android.account;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.ForgetPwdActivity;
import com.garvirio.mobile.android.app.activity.LoginActivity;
import com.garvirio.mobile.android.util.MD5Util;
import com.garvirio.mobile.android.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.garvirio.mobile.android.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A forgotten password is replaced through a code sent to the phone. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so every activity built here talks to the backend returned by
     * TestApp.backend().
     */
    @Before
    public void setUp() {
        TestApp.backend();
        TestApp.nameMainThread();
    }

    /** Opens the screen from the login screen and goes through the code step with a valid code. */
    private ForgetPwdActivity toPasswordStep(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class)).setup().get();
        click(login.findViewById(R.id.tv_forget_pwd));
        // The login screen's link is expected to start ForgetPwdActivity, and that same intent is
        // used to build the screen, so it gets whatever extras the link put in.
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), started.getComponent().getClassName());

        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class, started).setup().get();
        // TestApp.idle() runs before any typing, so work the screen queued during setup has a
        // chance to run first.
        TestApp.idle();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        click(activity.findViewById(R.id.btn_getCheckCode));
        // The code request is asynchronous; waiting for the success toast means the code read next
        // is one the backend has already issued.
        TestApp.waitFor(() -> app.getString(R.string.check_code_send_success).equals(TestApp.toast()));
        ((EditText) activity.findViewById(R.id.et_checkCode)).setText(TestApp.authCode(phone));
        // One title-bar button serves both steps: it reads 下一步 on the code step and 完成 once a
        // valid code is accepted, and the label changes with no wait after the tap.
        TextView next = activity.getRightTxt();
        assertEquals("下一步", next.getText().toString());
        click(next);
        assertEquals("完成", next.getText().toString());
        return activity;
    }

    /**
     * Fills the new password and its repeat, then taps the title-bar button, which on the password
     * step submits the change.
     */
    private void typePasswords(ForgetPwdActivity activity, String pwd, String again) {
        ((EditText) activity.findViewById(R.id.et_password)).setText(pwd);
        ((EditText) activity.findViewById(R.id.et_again_password)).setText(again);
        click(activity.getRightTxt());
    }

    @Test
    public void newPasswordReplacesTheOldOne() {
        String phone = Account.registeredPhone();
        ForgetPwdActivity activity = toPasswordStep(phone);
        typePasswords(activity, "newpass9", "newpass9");

        // The screen finishing is the sign that the backend accepted the new password.
        TestApp.waitFor(activity::isFinishing);
        // Result 0 means the new password logs in, the stored pwd is its MD5 rather than the plain
        // text, and the old TestApp.PASSWORD now gets the 密码错误 note.
        assertEquals(0, Account.apiLogin(phone, "newpass9").getResult());
        assertEquals(MD5Util.md5("newpass9"), SPUtils.getStringParam(app, "ecarego", "pwd", ""));
        assertEquals("密码错误", Account.apiLogin(phone, TestApp.PASSWORD).getResultNote());
    }

    @Test
    public void differentPasswordsAreRefused() {
        String phone = Account.registeredPhone();
        ForgetPwdActivity activity = toPasswordStep(phone);
        typePasswords(activity, "newpass9", "newpass8");

        // The mismatch is caught on the screen, so the toast is there without waiting, the screen
        // stays open, and the old password still logs in with result 0.
        assertEquals("您输入的2次密码不一样", TestApp.toast());
        assertFalse(activity.isFinishing());
        assertEquals(0, Account.apiLogin(phone, TestApp.PASSWORD).getResult());
    }
}
