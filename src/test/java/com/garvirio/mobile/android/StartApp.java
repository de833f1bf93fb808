/*
 * Walks the app's first-run path in one Robolectric test and prints every screen it reaches. It
 * starts the backend, then sets up SplashActivity and grants any permissions it asks for. It waits
 * for the next screen the splash starts. If that is WelcomeActivity, it pages through it and taps
 * its go button. It then builds MainActivity from the resulting intent and waits for map markers.
 * print and collect turn a window's view tree into lines of text, and waitForStart runs the main
 * looper until a screen of the app is started.
 */
package com.garvirio.mobile.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.garvirio.mobile.android.app.activity.MainActivity;
import com.garvirio.mobile.android.app.activity.SplashActivity;
import com.garvirio.mobile.android.app.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Start command: runs the app from its launcher against the backend stand-in and prints each
 * screen it reaches. Run with: mvn -B -o -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() {
        // Must run before any activity is built, because it sets the app.baseUrl property that
        // requests go to.
        TestApp.backend();
        System.out.println("backend stand-in at " + System.getProperty("app.baseUrl"));

        ActivityController<SplashActivity> splashController = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = splashController.get();
        print("Splash", splash);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            System.out.println("  asks for: " + String.join(", ", request.requestedPermissions));
            // The user taps "allow" on each.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
            // permission is reported as granted.
            int[] results = new int[request.requestedPermissions.length];
            // The request is only recorded, so the splash's result callback is invoked directly.
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            System.out.println("  user allows them");
        }
        Intent next = waitForStart(splash);

        // When the splash skips the welcome pages, next is passed to MainActivity unchanged.
        if (next.getComponent().getClassName().equals(WelcomeActivity.class.getName())) {
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
            ViewPager pager = welcome.findViewById(R.id.viewPager);
            for (int page = 0; page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page, false);
                // With a condition that always holds, waitFor just idles the main looper once, so
                // the page change settles before printing.
                TestApp.waitFor(() -> true);
                print("Welcome page " + (page + 1) + " of " + pager.getAdapter().getCount(), welcome);
            }
            TextView go = welcome.findViewById(R.id.tv_go);
            System.out.println("  user taps \"" + go.getText() + "\"");
            go.performClick();
            // The intent started by the tap becomes the one MainActivity is built with.
            next = shadowOf(welcome).getNextStartedActivity();
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Markers appearing is the sign that the map has drawn its data; waitFor fails after ten
        // seconds without them.
        TestApp.waitFor(() -> ((MapView) main.findViewById(R.id.mapView)).getMap().getMapScreenMarkers().size() > 0);
        print("Main", main);
        MapView map = main.findViewById(R.id.mapView);
        // Return areas are counted as polygons plus circles on the map.
        System.out.println("  map: " + map.getMap().getMapScreenMarkers().size() + " cars, "
                + (map.getMap().getPolygons().size() + map.getMap().getCircles().size()) + " return areas, camera at "
                + map.getMap().getCameraPosition().target);
    }

    /** Waits for the activity to start another of the app's screens and returns its intent. */
    private static Intent waitForStart(Activity activity) {
        // A list lets the lambda record the intent, since a local variable cannot be reassigned
        // inside it; the loop stops at the first intent that names a component.
        List<Intent> started = new ArrayList<>();
        TestApp.waitFor(() -> {
            // Lets the screen's delayed steps (the splash waits a second) come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // The permission prompt is recorded as a start too; only screens of the app count.
            if (intent != null && intent.getComponent() != null) {
                started.add(intent);
            }
            return !started.isEmpty();
        });
        // Only the first screen started is returned; any later ones are ignored.
        return started.get(0);
    }

    private static void print(String screen, Activity activity) {
        System.out.println("== " + screen + " (" + activity.getClass().getSimpleName() + ")");
        List<String> shown = new ArrayList<>();
        // Walking from the decor view includes views outside the content layout.
        collect(activity.getWindow().getDecorView(), shown);
        for (String line : shown) {
            System.out.println("  " + line);
        }
    }

    /** Texts of the visible views: [tappable], (checked), and <image id> for images. */
    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE prunes its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewPager && ((ViewPager) view).getAdapter() instanceof FragmentPagerAdapter) {
            // Only the page on screen, not the neighbours the pager keeps ready.
            ViewPager pager = (ViewPager) view;
            // A fragment that has no view yet gives null, and then nothing of the pager is
            // printed.
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            if (page != null) {
                collect(page, out);
            }
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                // Only CompoundButtons, such as check boxes and switches, can carry the checked
                // mark.
                String mark = view instanceof CompoundButton && ((CompoundButton) view).isChecked() ? " (checked)" : "";
                // A clickable view with text OK prints as "[OK]", while a plain label prints its
                // bare text.
                out.add((view.isClickable() ? "[" + text + "]" : text.toString()) + mark);
            }
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null && view.getId() != View.NO_ID) {
            // Images print by their id's entry name, so an ImageView with id iv_logo prints
            // "<iv_logo>"; images without an id or drawable are skipped.
            out.add("<" + view.getResources().getResourceEntryName(view.getId()) + ">");
        }
        // Children are walked in order, depth first, after the view's own line, so the output
        // follows the layout's order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
