/*
 * Covers the personal-info screen and the two screens it opens for changing phone and password,
 * each for a user created and logged in before the test. The profile test reads the phone and
 * identity labels and taps each row, using startedFrom to get the class it started. The head-image
 * test answers the camera request with a bitmap and expects the uploaded URL both stored and
 * returned by an API login. changePhone moves the account to a new number. checkCode drives the
 * password screen's code step with a good or bad code for the two password tests.
 */
package com.garvirio.mobile.android.account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.IdentityActivity;
import com.garvirio.mobile.android.app.activity.ModifyPassWordActivity;
import com.garvirio.mobile.android.app.activity.ModifyPhoneActivity;
import com.garvirio.mobile.android.app.activity.PersonInfoActivity;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.util.MD5Util;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.CameraDialog;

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

/** Jobs 5 and 6: personal info with its head image, and changing phone and password from it. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The user from setUp, whose mobile is the stored phone every screen here works with.
     */
    private LoginBean user;

    @Before
    public void setUp() {
        TestApp.backend();
        TestApp.nameMainThread();
        user = TestApp.loginNewUser();
    }

    /**
     * Taps a row and returns the class name of the activity it started. getNextStartedActivity
     * consumes that intent, so successive rows are read one after another.
     */
    private String startedFrom(Activity activity, int rowId) {
        click(activity.findViewById(rowId));
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheProfileAndOpensItsRows() {
        PersonInfoActivity activity = Robolectric.buildActivity(PersonInfoActivity.class,
                new Intent(app, PersonInfoActivity.class)).setup().get();

        assertEquals(user.getMobile(), ((TextView) activity.findViewById(R.id.phone_tv)).getText().toString());
        // The user is new, so the identity row shows 身份未认证.
        assertEquals("身份未认证", ((TextView) activity.findViewById(R.id.identity_tv)).getText().toString());
        assertEquals(ModifyPhoneActivity.class.getName(), startedFrom(activity, R.id.phone_rl));
        assertEquals(ModifyPassWordActivity.class.getName(), startedFrom(activity, R.id.modify_password_rl));
        assertEquals(IdentityActivity.class.getName(), startedFrom(activity, R.id.identity_rl));
    }

    @Test
    public void aNewHeadImageIsUploadedAndSaved() {
        // Only the camera permission is granted, because the head image is taken through the
        // camera option.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        PersonInfoActivity activity = Robolectric.buildActivity(PersonInfoActivity.class,
                new Intent(app, PersonInfoActivity.class)).setup().get();
        click(activity.findViewById(R.id.iv_head));
        // The tap adds CameraDialog as a fragment; executing pending transactions creates its
        // views so camera_tv exists when clicked.
        activity.getFragmentManager().executePendingTransactions();
        click(CameraDialog.getInstance().camera_tv);

        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The camera option must send MediaStore.ACTION_IMAGE_CAPTURE. The answer is RESULT_OK
        // with a 16×16 bitmap under "data", the extra that action uses for a thumbnail.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, photo);

        // The upload finishes asynchronously, and its success toast 头像修改成功 is the signal to read
        // the stored headImage.
        TestApp.waitFor(() -> "头像修改成功".equals(TestApp.toast()));
        String headImage = SPUtils.getStringParam(app, "loginResult", "headImage", "");
        assertFalse(headImage.isEmpty());
        // A fresh API login returns the same head image URL, so the backend holds it and not just
        // the local store.
        assertEquals(headImage, Account.apiLogin(user.getMobile(), TestApp.PASSWORD).getDetail().getHeadImage());
    }

    @Test
    public void changePhone() {
        ModifyPhoneActivity activity = Robolectric.buildActivity(ModifyPhoneActivity.class,
                new Intent(app, ModifyPhoneActivity.class)).setup().get();
        String newPhone = TestApp.newPhone();
        ((EditText) activity.findViewById(R.id.new_phone_et)).setText(newPhone);
        // The code is requested for the new number and must have been sent before TestApp.authCode
        // is asked for it; the current password confirms the change.
        click(activity.findViewById(R.id.get_code_btn));
        TestApp.waitFor(() -> app.getString(R.string.check_code_send_success).equals(TestApp.toast()));
        ((EditText) activity.findViewById(R.id.input_code_et)).setText(TestApp.authCode(newPhone));
        ((EditText) activity.findViewById(R.id.input_password_et)).setText(TestApp.PASSWORD);
        click(activity.findViewById(R.id.submit_tv));

        // Once the screen finishes, the loginResult and ecarego stores both hold the new number,
        // and the unchanged password logs in with it.
        TestApp.waitFor(activity::isFinishing);
        assertEquals(newPhone, SPUtils.getStringParam(app, "loginResult", "mobile", ""));
        assertEquals(newPhone, SPUtils.getStringParam(app, "ecarego", "mobile", ""));
        assertEquals(0, Account.apiLogin(newPhone, TestApp.PASSWORD).getResult());
    }

    /** Opens the password change and sends the given code for the stored phone. */
    private ModifyPassWordActivity checkCode(boolean validCode) {
        ModifyPassWordActivity activity = Robolectric.buildActivity(ModifyPassWordActivity.class,
                new Intent(app, ModifyPassWordActivity.class)).setup().get();
        // The phone label must show the logged-in user's mobile once setup work has run, since the
        // code goes to the stored phone.
        TestApp.idle();
        assertEquals(user.getMobile(), ((TextView) activity.findViewById(R.id.phone_tv)).getText().toString());
        click(activity.findViewById(R.id.btn_getCheckCode));
        TestApp.waitFor(() -> app.getString(R.string.check_code_send_success).equals(TestApp.toast()));
        // The real code is read after the send toast. A bad attempt types 000000, or 111111 when
        // the real code is 000000, so it never matches.
        String code = TestApp.authCode(user.getMobile());
        ((EditText) activity.findViewById(R.id.et_checkCode)).setText(validCode ? code : "000000".equals(code) ? "111111" : "000000");
        // Taps the title-bar button on the code step and returns without waiting for the backend's
        // answer.
        click(activity.getRightTxt());
        return activity;
    }

    @Test
    public void changePassword() {
        ModifyPassWordActivity activity = checkCode(true);
        // A valid code turns the button label to 完成 after the backend replies, so the label is
        // waited for before typing passwords.
        TestApp.waitFor(() -> "完成".equals(activity.getRightTxt().getText().toString()));
        ((EditText) activity.findViewById(R.id.et_password)).setText("changed7");
        ((EditText) activity.findViewById(R.id.et_again_password)).setText("changed7");
        // With both password fields equal, the button must be enabled before it is tapped.
        assertTrue(activity.getRightTxt().isEnabled());
        click(activity.getRightTxt());

        TestApp.waitFor(activity::isFinishing);
        // The stored pwd becomes the MD5 of the new password, and the new password logs in through
        // the API with result 0.
        assertEquals(MD5Util.md5("changed7"), SPUtils.getStringParam(app, "ecarego", "pwd", ""));
        assertEquals(0, Account.apiLogin(user.getMobile(), "changed7").getResult());
    }

    @Test
    public void aWrongCodeStaysOnTheFirstStep() {
        ModifyPassWordActivity activity = checkCode(false);

        // The bad code brings the 验证码错误 toast, the button stays on 下一步, and the old password still
        // logs in.
        TestApp.waitFor(() -> "验证码错误".equals(TestApp.toast()));
        assertEquals("下一步", activity.getRightTxt().getText().toString());
        assertEquals(0, Account.apiLogin(user.getMobile(), TestApp.PASSWORD).getResult());
    }
}
