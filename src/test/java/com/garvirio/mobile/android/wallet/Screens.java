package com.garvirio.mobile.android.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.services.SeedUser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Shared steps of the wallet tests: screens, toasts, dialogs and backend reads. */
final class Screens {
    private Screens() {
    }

    /** The wallet as the backend now holds it. */
    static MyWalletBean wallet(String userId) {
        return TestApp.call(HttpRetrofit.getApiService().queryMyWallet(
                HttpRetrofit.getRequestBody(PostStringData.queryMyWallet(userId))));
    }

    /** Creates, starts and resumes an activity from the intent its caller gives. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        TestApp.nameMainThread();
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    /** Taps the view with this id as a user would. */
    static void tap(Activity activity, int id) {
        TestApp.click(activity.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void waitForText(Activity activity, int id, String expected) {
        try {
            TestApp.waitFor(() -> expected.equals(text(activity, id)));
        } catch (AssertionError e) {
            assertEquals(expected, text(activity, id));
        }
    }

    static void waitForToast(String expected) {
        try {
            TestApp.waitFor(() -> expected.equals(TestApp.toast()));
        } catch (AssertionError e) {
            assertEquals(expected, TestApp.toast());
        }
    }

    /** Taps the button with this text in the latest dialog. */
    static void tapDialogButton(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        tapText(dialog.getWindow().getDecorView(), label);
    }

    /** Taps the view showing this text under root. */
    static void tapText(View root, String label) {
        View view = SeedUser.withText(root, label);
        assertNotNull("nothing shows " + label, view);
        TestApp.click(view);
    }

    /** Taps the item_layout of the list row that shows this text. */
    static void tapRow(View root, String label) {
        View view = SeedUser.withText(root, label);
        assertNotNull("nothing shows " + label, view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        TestApp.click(view.getId() == R.id.item_layout ? view : view.findViewById(R.id.item_layout));
    }

}
