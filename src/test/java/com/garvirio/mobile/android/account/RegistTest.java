/*
 * Tests registration. fillForm types a phone, asks for a code, waits for the sent toast, then
 * types the current code and a password. The main test reaches RegistActivity from the login
 * screen for a result and checks that the register button waits for the agreement checkbox. After
 * registering, the test checks RESULT_OK and the stored login data, then hands the result back so
 * the login screen finishes. A five-character password is refused on the screen, and the phone
 * stays unregistered at the backend.
 */
package com.garvirio.mobile.android.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.LoginActivity;
import com.garvirio.mobile.android.app.activity.RegistActivity;
import com.garvirio.mobile.android.util.MD5Util;
import com.garvirio.mobile.android.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static com.garvirio.mobile.android.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register from the login screen, then be logged in. */
@RunWith(RobolectricTestRunner.class)
public class RegistTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestApp.backend();
        TestApp.nameMainThread();
    }

    /** Fills the form with a code the backend sent for this phone. */
    private void fillForm(RegistActivity activity, String phone, String password) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        click(activity.findViewById(R.id.btn_getCheckCode));
        // The code request is asynchronous; waiting for the success toast means the code has been
        // issued before it is read.
        TestApp.waitFor(() -> app.getString(R.string.check_code_send_success).equals(TestApp.toast()));
        // The stand-in tells the code only to whoever asks; asking again gives the one now valid.
        ((EditText) activity.findViewById(R.id.et_checkCode)).setText(TestApp.authCode(phone));
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(password);
    }

    @Test
    public void registerLogsInAndClosesTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class)).setup().get();
        click(login.findViewById(R.id.tv_regist));
        // The register link must start RegistActivity for a result, and the request intent is kept
        // to hand that result back to the login screen later.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RegistActivity.class.getName(), started.intent.getComponent().getClassName());

        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class, started.intent).setup().get();
        String phone = TestApp.newPhone();
        fillForm(regist, phone, TestApp.PASSWORD);
        Button registBtn = (Button) regist.findViewById(R.id.btn_regist);
        // With every field filled, the button stays disabled until the agreement box is checked,
        // and checking it enables the button with no wait.
        assertFalse(registBtn.isEnabled());
        ((CheckBox) regist.findViewById(R.id.checkbox_agree)).setChecked(true);
        assertTrue(registBtn.isEnabled());
        click(registBtn);

        // Registration also logs in: after the screen finishes with RESULT_OK, the mobile, the
        // auto-login flag and the password's MD5 are stored.
        TestApp.waitFor(regist::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(regist).getResultCode());
        assertEquals(phone, SPUtils.getStringParam(app, "loginResult", "mobile", ""));
        assertTrue(SPUtils.getBooleanParam(app, "ecarego", "isAutoLogin", false));
        assertEquals(MD5Util.md5(TestApp.PASSWORD), SPUtils.getStringParam(app, "ecarego", "pwd", ""));
        // The test delivers the register screen's result to the login screen itself, and receiving
        // RESULT_OK makes the login screen finish.
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(regist).getResultIntent());
        assertTrue(login.isFinishing());
    }

    @Test
    public void shortPasswordIsRefused() {
        // Built without a caller intent, the register screen is opened directly rather than from
        // the login screen.
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        String phone = TestApp.newPhone();
        fillForm(regist, phone, "12345");
        ((CheckBox) regist.findViewById(R.id.checkbox_agree)).setChecked(true);
        click(regist.findViewById(R.id.btn_regist));

        // The five-character 12345 is refused by the screen's length check, so the toast appears
        // with no wait and the screen stays open.
        assertEquals(app.getString(R.string.pwd_min_six), TestApp.toast());
        assertFalse(regist.isFinishing());
        // The phone was never registered: an API login with it gets the note 该手机号尚未注册 rather than
        // a password error.
        assertEquals("该手机号尚未注册", Account.apiLogin(phone, "12345").getResultNote());
    }
}
