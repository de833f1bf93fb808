/*
 * Checks two ways a logged-in user is sent back to log in. A push intent with action 10001 handed
 * to GeTuiPushReceiver starts LoginOutDailogActivity. Its OK button clears auto-login and the
 * stored user id, finishes the notice and opens LoginActivity with "from" set to "only". In the
 * second case, an extra API login makes the next request from the password-change screen fail.
 * That screen then finishes, starts the "android.intent.action.login" intent and shows the
 * other-device toast.
 */
package com.garvirio.mobile.android.account;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.LoginActivity;
import com.garvirio.mobile.android.app.activity.LoginOutDailogActivity;
import com.garvirio.mobile.android.app.activity.ModifyPassWordActivity;
import com.garvirio.mobile.android.receiver.GeTuiPushReceiver;
import com.garvirio.mobile.android.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import static com.garvirio.mobile.android.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forced log-out, by push message and by a session the backend no longer accepts. */
@RunWith(RobolectricTestRunner.class)
public class LoginOutTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String phone;

    @Before
    public void setUp() {
        TestApp.backend();
        TestApp.nameMainThread();
        // Only the mobile of the new user is kept, for the second API login in the session test.
        phone = TestApp.loginNewUser().getMobile();
    }

    @Test
    public void pushNoticeClearsTheLoginAndOpensTheLoginScreen() {
        // The payload is passed as the UTF-8 bytes of a JSON object, not as a string.
        Intent push = new Intent().putExtra("action", 10001).putExtra("payload",
                "{\"flag\":\"chargeOrder\",\"msgType\":\"2\",\"orderNo\":\"C1\"}".getBytes(StandardCharsets.UTF_8));
        // The receiver is called directly with the application context, so no broadcast is sent,
        // and what it starts is read from the application's shadow.
        new GeTuiPushReceiver().onReceive(app, push);
        Intent notice = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginOutDailogActivity.class.getName(), notice.getComponent().getClassName());

        LoginOutDailogActivity activity = Robolectric.buildActivity(LoginOutDailogActivity.class, notice).setup().get();
        assertEquals(app.getString(R.string.account_login_out_message),
                ((TextView) activity.findViewById(R.id.message_tv)).getText().toString());
        click(activity.findViewById(R.id.ok_btn));

        // After OK, isAutoLogin reads false even against a true default, and userId comes back as
        // the empty default.
        assertTrue(activity.isFinishing());
        assertFalse(SPUtils.getBooleanParam(app, "ecarego", "isAutoLogin", true));
        assertEquals("", SPUtils.getStringParam(app, "loginResult", "userId", ""));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The "from" extra "only" is the value LoginTest sends with the login action to reach
        // MainActivity after logging in.
        assertEquals("only", login.getStringExtra("from"));
    }

    @Test
    public void aSessionEndedElsewhereSendsToTheLoginScreen() {
        // A login on another device makes the stored token an old one.
        assertEquals(0, Account.apiLogin(phone, TestApp.PASSWORD).getResult());
        ModifyPassWordActivity activity = Robolectric.buildActivity(ModifyPassWordActivity.class,
                new Intent(app, ModifyPassWordActivity.class)).setup().get();
        TestApp.idle();
        ((EditText) activity.findViewById(R.id.et_checkCode)).setText("123456");
        // Any code will do here: the outcome checked is the session error, not the code check.
        click(activity.getRightTxt());

        TestApp.waitFor(activity::isFinishing);
        // The login screen is reached through the implicit action rather than an explicit class,
        // with from=only, and the toast names the login on another device.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.intent.action.login", login.getAction());
        assertEquals("only", login.getStringExtra("from"));
        assertEquals("您的账号已在其他设备登录，请重新登录", TestApp.toast());
    }
}
