/*
 * Tests the login screen against the backend. typeAndLogIn builds LoginActivity from a given
 * intent, types a phone and password, and taps login. A login from a plain intent finishes without
 * starting anything and stores the login data. The backend user's pushId then comes to match this
 * device's GeTui client id. A login from the session-error intent opens MainActivity instead. A
 * wrong password shows 密码错误 and leaves auto-login off, and an empty password is refused before any
 * request.
 */
package com.garvirio.mobile.android.account;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.LoginActivity;
import com.garvirio.mobile.android.app.activity.MainActivity;
import com.garvirio.mobile.android.util.MD5Util;
import com.garvirio.mobile.android.util.SPUtils;
import com.igexin.sdk.PushManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static com.garvirio.mobile.android.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestApp.backend();
        TestApp.nameMainThread();
    }

    /**
     * Builds the screen from the given intent, so each test picks how the screen was reached; the
     * caller waits for any result itself.
     */
    private LoginActivity typeAndLogIn(Intent intent, String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(password);
        click(activity.findViewById(R.id.btn_login));
        return activity;
    }

    @Test
    public void logInFromAButtonGoesBackToTheCaller() {
        String phone = Account.registeredPhone();
        LoginActivity activity = typeAndLogIn(new Intent(app, LoginActivity.class), phone, TestApp.PASSWORD);

        // On success, the auto-login flag, the MD5 of the password, the mobile and a non-empty
        // token are stored. No activity is started, so the screen just returns to its caller.
        TestApp.waitFor(activity::isFinishing);
        assertTrue(SPUtils.getBooleanParam(app, "ecarego", "isAutoLogin", false));
        assertEquals(MD5Util.md5(TestApp.PASSWORD), SPUtils.getStringParam(app, "ecarego", "pwd", ""));
        assertEquals(phone, SPUtils.getStringParam(app, "loginResult", "mobile", ""));
        assertFalse(SPUtils.getStringParam(app, "loginResult", "token", "").isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The device's push id is kept on the user, so pushes reach this device.
        Object user = ((Map<?, ?>) TestApp.get(TestApp.backend(), "users"))
                .get(SPUtils.getStringParam(app, "loginResult", "userId", ""));
        // The backend user is looked up in its users map by the stored userId, and its pushId is
        // polled until it equals the client id PushManager gives for this context.
        String pushId = PushManager.getInstance().getClientid(app);
        TestApp.waitFor(() -> pushId.equals(TestApp.get(user, "pushId")));
    }

    @Test
    public void logInAfterASessionErrorOpensTheMainScreen() {
        // BaseObserver closes every screen and sends this intent.
        Intent intent = new Intent("android.intent.action.login").putExtra("from", "only");
        // Resolving the implicit action checks that the manifest routes it to LoginActivity. The
        // resolved class is then set on the intent, so the screen is built with the action and
        // extra intact.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(LoginActivity.class.getName(), info.activityInfo.name);

        LoginActivity activity = typeAndLogIn(intent.setClassName(app, info.activityInfo.name),
                Account.registeredPhone(), TestApp.PASSWORD);

        // Arriving with from=only, a successful login starts MainActivity instead of just closing.
        TestApp.waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordKeepsTheUserLoggedOut() {
        LoginActivity activity = typeAndLogIn(new Intent(app, LoginActivity.class),
                Account.registeredPhone(), "wrong-password");

        // The wrong-password toast comes after the backend replies, so it is waited for. The
        // screen stays open and isAutoLogin stays false even with a false default.
        TestApp.waitFor(() -> "密码错误".equals(TestApp.toast()));
        assertFalse(activity.isFinishing());
        assertFalse(SPUtils.getBooleanParam(app, "ecarego", "isAutoLogin", false));
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        // The phone need not be registered, since the empty password is caught on the screen and
        // its toast is there with no wait.
        LoginActivity activity = typeAndLogIn(new Intent(app, LoginActivity.class), "13900000000", "");

        assertEquals(app.getString(R.string.pwd_not_empty), TestApp.toast());
        assertFalse(activity.isFinishing());
    }
}
