/*
 * Robolectric tests of the splash screen's hand-off. runSplash starts the backend and location,
 * builds SplashActivity, and polls until it starts another screen, returning that intent. The
 * "version" shared preference decides the target: with no stored version the guide WelcomeActivity
 * opens, and with the current package version stored the map opens. The login tests first log a
 * user in, then change stored preferences so the splash screen has to log in again from saved
 * credentials. Every controller built goes into opened, and tearDown closes them all.
 */
package com.garvirio.mobile.android.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.MainActivity;
import com.garvirio.mobile.android.app.activity.SplashActivity;
import com.garvirio.mobile.android.app.activity.WelcomeActivity;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.util.PackageUtil;
import com.garvirio.mobile.android.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start-up: the splash screen loads the settings, logs a remembered user in again, and opens the
 * guide on a first run or the map otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    /**
     * Holds every activity controller a test builds; tearDown closes them in the order they were
     * added.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            MainKit.close(controller);
        }
    }

    /** Runs the splash screen with location allowed and returns the screen it opens. */
    private Intent runSplash() {
        TestApp.backend();
        MainKit.locate();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        opened.add(splash);
        List<Intent> started = new ArrayList<>();
        TestApp.waitFor(() -> {
            // Each poll moves the looper on by 100 ms so the splash screen's delayed work can run.
            // Intents without a component are skipped.
            TestApp.idleFor(100);
            Intent intent = shadowOf(splash.get()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                started.add(intent);
            }
            return !started.isEmpty();
        });
        // The splash screen finishes itself once it has started the next screen; only the first
        // intent with a component is returned.
        assertTrue(splash.get().isFinishing());
        return started.get(0);
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstRunShowsTheGuideWhoseLastPageOpensTheMap() {
        Intent next = runSplash();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The settings from init are stored for the other screens.
        assertFalse(SPUtils.getStringParam(app(), "init", "platformCustomerPhone", "").isEmpty());

        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup();
        opened.add(welcome);
        ViewPager pager = welcome.get().findViewById(R.id.viewPager);
        // The guide has three pages. Jumping to the last one without animation must check the
        // third radio button.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        TestApp.idle();
        assertTrue(((RadioButton) welcome.get().findViewById(R.id.rb_three)).isChecked());
        // The go button lives in the last page fragment's view, and it is visible only there.
        View go = ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView().findViewById(R.id.tv_go);
        assertEquals(View.VISIBLE, go.getVisibility());
        go.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome.get()).getNextStartedActivity().getComponent().getClassName());
        // The guide is shown once per installed version.
        assertEquals(PackageUtil.getPackageVersiion(app()),
                app().getSharedPreferences("version", Context.MODE_PRIVATE).getString("version", null));
    }

    @Test
    public void aRememberedUserIsLoggedInAgainBeforeTheMapOpens() {
        LoginBean user = TestApp.loginNewUser();
        // Clearing loginResult while keeping the saved credentials forces a fresh login. Storing
        // the current version skips the guide.
        SPUtils.clear(app(), "loginResult");
        app().getSharedPreferences("version", Context.MODE_PRIVATE).edit()
                .putString("version", PackageUtil.getPackageVersiion(app())).commit();

        Intent next = runSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The new login restores the same userId together with a non-empty token.
        assertEquals(user.getUserId(), SPUtils.getStringParam(app(), "loginResult", "userId", ""));
        assertFalse(SPUtils.getStringParam(app(), "loginResult", "token", "").isEmpty());
    }

    @Test
    public void aRememberedPasswordThatNoLongerWorksLogsOutButStillOpensTheMap() {
        TestApp.loginNewUser();
        // A stored password the backend rejects, written to the "ecarego" preferences.
        app().getSharedPreferences("ecarego", Context.MODE_PRIVATE).edit().putString("pwd", "changed1").commit();
        app().getSharedPreferences("version", Context.MODE_PRIVATE).edit()
                .putString("version", PackageUtil.getPackageVersiion(app())).commit();

        Intent next = runSplash();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The failed login turns auto-login off and leaves no userId, yet the map still opens.
        assertFalse(SPUtils.getBooleanParam(app(), "ecarego", "isAutoLogin", true));
        assertEquals("", SPUtils.getStringParam(app(), "loginResult", "userId", ""));
    }
}
