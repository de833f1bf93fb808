/*
 * Feeds Getui pass-through messages to GeTuiPushReceiver as broadcasts and checks what the app
 * does with their JSON payload. A charge-ended message moves an open charging screen on to
 * payment. A status message stores the new identity status and its reason in the loginResult
 * settings. A message that lacks its keys, or is not JSON at all, changes nothing.
 */
package com.garvirio.mobile.android.charge;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.ChargeOrderPayActivity;
import com.garvirio.mobile.android.app.activity.PrepareChargeActivity;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.receiver.GeTuiPushReceiver;
import com.garvirio.mobile.android.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages pushed through Getui reach the app's screens and stored state.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** Delivers a pass-through message as the push service does: action 10001 with the payload. */
    private static void push(String json) {
        Application app = RuntimeEnvironment.getApplication();
        // The explicit component sends the broadcast straight to the app's receiver class.
        Intent intent = new Intent().setComponent(new ComponentName(app, GeTuiPushReceiver.class));
        intent.putExtra("action", 10001);
        intent.putExtra("taskid", "task");
        intent.putExtra("messageid", "message");
        intent.putExtra("payload", json.getBytes(StandardCharsets.UTF_8));
        app.sendBroadcast(intent);
        // Broadcasts are delivered on the main looper, so it is run until idle so that the
        // receiver acts before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chargeEndedPushOpensThePayment() {
        LoginBean user = Fixtures.richUser();
        String pile = Fixtures.freePile();
        // The charge is started through the API rather than the screen, so the screen is opened on
        // an existing order by its orderNo.
        String orderNo = TestApp.call(Fixtures.api().updateStartPile(HttpRetrofit.getRequestBody(
                PostStringData.updateStartPile(user.getUserId(), "", pile, "1")))).getOrderNo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrepareChargeActivity.class)
                .putExtra("orderNo", orderNo);
        ActivityController<PrepareChargeActivity> controller =
                Robolectric.buildActivity(PrepareChargeActivity.class, intent).setup();
        PrepareChargeActivity screen = controller.get();
        // Waits until the screen has loaded the order and shows its pile number.
        TestApp.waitFor(() -> ("电桩编码：" + pile).equals(
                ((TextView) screen.findViewById(R.id.charge_number_tv)).getText().toString()));

        // Message type 3, with the chargeOrder flag and the open order's number.
        push("{\"flag\":\"chargeOrder\",\"msgType\":\"3\",\"orderNo\":\"" + orderNo + "\"}");

        Intent next = TestApp.started(screen);
        assertEquals(ChargeOrderPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderNo, next.getStringExtra("orderNo"));
        // The pay screen is told that the order came from a push.
        assertEquals("push", next.getStringExtra("from"));
        assertTrue(screen.isFinishing());
        controller.destroy();
        // Stops the pile started above on the backend once the screen is gone.
        TestApp.call(Fixtures.api().updateStopPile(HttpRetrofit.getRequestBody(
                PostStringData.updateStopPile(user.getUserId(), "", pile, "1"))));
    }

    @Test
    public void identityPushStoresTheNewStatus() {
        TestApp.loginNewUser();
        Application app = RuntimeEnvironment.getApplication();
        push("{\"flag\":\"status\",\"msgType\":\"4\",\"reason\":\"驾驶证已过期\"}");
        assertEquals("4", SPUtils.getStringParam(app, "loginResult", "status", ""));
        // Both the status and the reason from the payload end up in the stored login settings.
        assertEquals("驾驶证已过期", SPUtils.getStringParam(app, "loginResult", "noPassReason", ""));
    }

    @Test
    public void pushWithoutItsKeysIsDropped() {
        TestApp.loginNewUser();
        Application app = RuntimeEnvironment.getApplication();
        // The status stored at login is the baseline, and neither push below may change it.
        String status = SPUtils.getStringParam(app, "loginResult", "status", "");
        // This status message lacks its reason key, and the next payload is not JSON.
        push("{\"flag\":\"status\",\"msgType\":\"4\"}");
        push("not json");
        assertEquals(status, SPUtils.getStringParam(app, "loginResult", "status", ""));
    }
}
