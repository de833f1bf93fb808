/*
 * Exercises the identity form for a user created and logged in before each test. shootCard taps a
 * card picture, builds the CameraActivity that the tap started and feeds its result back. It then
 * waits until the activity's named upload-URL field is filled. The submit test shoots both cards,
 * picks the personal photo from the album through CameraDialog, types the names and numbers, and
 * sets the licence expiry year in a popup picker. After submitting, it checks the result code, the
 * stored status and the first message sent to the user. The other test submits the empty form.
 */
package com.garvirio.mobile.android.account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.IdentityActivity;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.CameraDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static com.garvirio.mobile.android.TestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Identity check. A new user shoots both cards through the OCR camera, which can't read
 * them here, so the card fields are typed by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The logged-in user from setUp; its id is used at the end to query the message list.
     */
    private LoginBean user;

    @Before
    public void setUp() {
        TestApp.backend();
        TestApp.nameMainThread();
        user = TestApp.loginNewUser();
    }

    private IdentityActivity open() {
        return Robolectric.buildActivity(IdentityActivity.class, new Intent(app, IdentityActivity.class)).setup().get();
    }

    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a card picture, runs the camera the screen starts and hands its result back; waits for the upload. */
    private void shootCard(IdentityActivity activity, int imageId, String urlField) {
        // Advances the main looper clock by 1100 ms before the tap, so main-thread work delayed up
        // to then runs first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        click(activity.findViewById(imageId));
        // The tap must start CameraActivity for a result, and the request intent is kept so the
        // result can be routed back to the same request.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), started.intent.getComponent().getClassName());
        // Only create() runs on the camera activity. Whatever result code and intent it has set by
        // then is what receiveResult hands to the form.
        Activity camera = Robolectric.buildActivity(CameraActivity.class, started.intent).create().get();
        shadowOf(activity).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // TestApp.get reads the named field of the activity, and the upload counts as done once it
        // holds anything other than the empty string.
        TestApp.waitFor(() -> !"".equals(TestApp.get(activity, urlField)));
    }

    @Test
    public void submitSendsTheFormForReview() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IdentityActivity activity = open();

        shootCard(activity, R.id.id_card_img, "idcardimageUrl");
        // The ID card shot is followed by the toast asking for manual entry, and the licence shot
        // is not checked for a toast.
        assertEquals("身份证自动识别失败，请手动输入", TestApp.toast());
        shootCard(activity, R.id.driver_license_img, "driverimageUrl");
        // Own photo from the album.
        click(activity.findViewById(R.id.person_img));
        // The tap adds CameraDialog as a fragment; executing pending transactions creates its
        // views so album_tv exists when clicked.
        activity.getFragmentManager().executePendingTransactions();
        click(CameraDialog.getInstance().album_tv);
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        // The album answer is RESULT_OK with a 16×16 ARGB_8888 bitmap under the "data" extra,
        // delivered against the album request intent.
        Intent picked = new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, picked);
        TestApp.waitFor(() -> !"".equals(TestApp.get(activity, "personimageUrl")));

        type(activity, R.id.name_et, "张三");
        type(activity, R.id.id_card_et, "370602199001011234");
        type(activity, R.id.driver_license_number_et, "370602199001011234");
        // Tapping the expiry field opens a PopupWindow, and getLatestPopupWindow gives its content
        // view, where the year wheel is set to 2030 before confirming.
        click(activity.findViewById(R.id.driver_license_time_tv));
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        ((NumberPicker) picker.findViewById(R.id.picker_year)).setValue(2030);
        click(picker.findViewById(R.id.btn_confirm));
        click(activity.findViewById(R.id.submit_tv));

        // Submission is asynchronous, so the test waits for the screen to finish before checking
        // RESULT_OK and the status "2" saved under loginResult.
        TestApp.waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("2", SPUtils.getStringParam(app, "loginResult", "status", ""));
        // The backend put the user under review (status "2"), which it tells the user by message.
        assertEquals("认证已提交", TestApp.call(HttpRetrofit.getApiService().queryMsgList(HttpRetrofit.getRequestBody(
                PostStringData.queryMsgList(user.getUserId(), 1)))).getMsgList().get(0).getTitle());
    }

    @Test
    public void anEmptyNameIsRefused() {
        IdentityActivity activity = open();
        // With nothing typed, the name check answers with its toast at once, and the screen stays
        // open.
        click(activity.findViewById(R.id.submit_tv));

        assertEquals("请输入姓名", TestApp.toast());
        assertFalse(activity.isFinishing());
    }
}
