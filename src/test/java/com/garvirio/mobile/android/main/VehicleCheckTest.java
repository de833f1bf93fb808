/*
 * Robolectric tests of the vehicle check that comes before a reserved car's doors first open.
 * setUp makes a renter, reserves a car and opens MainActivity until the centre button shows the
 * open label; openCheck then taps it and finds the TestingDialog by tag. The answers are three
 * radio groups. All-normal answers record the check, an abnormal answer leads to
 * UploadPhotosActivity with the answers as extras, and an incomplete set is refused with a toast.
 * The photo test swaps in LegacyMediaStore so it can read the camera's output row and write that
 * file itself, then follows the upload until the order's check flag becomes "1".
 */
package com.garvirio.mobile.android.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.MainActivity;
import com.garvirio.mobile.android.app.activity.UploadPhotosActivity;
import com.garvirio.mobile.android.app.adapter.UploadPhotosAdapter;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.view.TestingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Vehicle check: before the doors first open for an order, the user reports the car's state; a
 * problem goes on to photos, which are uploaded and sent with the answers.
 */
@RunWith(RobolectricTestRunner.class)
public class VehicleCheckTest {
    /**
     * Opened in setUp and closed in tearDown. The photo test builds and closes its own upload
     * controller separately.
     */
    private ActivityController<MainActivity> main;
    private LoginBean user;
    private String orderNo;

    @Before
    public void setUp() {
        user = MainKit.renter();
        orderNo = MainKit.reserve(user);
        main = MainKit.openMain();
        // Waiting for the open label means every test starts with the reserved order loaded.
        TestApp.waitFor(() -> "开门".equals(MainKit.text(main.get().getWindow().getDecorView(), R.id.center_tv)));
    }

    @After
    public void tearDown() {
        MainKit.close(main);
        MainKit.endOrder(user);
    }

    /** Taps "open" on the main screen, which asks for the check first, and returns the check. */
    private TestingDialog openCheck() {
        main.get().findViewById(R.id.center_tv).performClick();
        TestApp.idle();
        // This dialog is looked up in the platform fragment manager, not the support one.
        TestingDialog check = (TestingDialog) main.get().getFragmentManager().findFragmentByTag("testingDialog");
        assertTrue(check.getDialog().isShowing());
        return check;
    }

    /**
     * The media store as the app's target SDK (28) has it: a row is taken as given, its file being
     * the row's "_data" path. Robolectric's own media provider keeps later rules, which refuse both
     * the app's "image/jpg" and its "_data".
     */
    public static class LegacyMediaStore extends ContentProvider {
        /**
         * Copies of every inserted row, in insertion order. The photo test reads row 0's
         * "mime_type" and "_data".
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Storing a copy keeps the recorded row unchanged even if the caller goes on to reuse
            // its ContentValues.
            rows.add(new ContentValues(values));
            // Ids count from 1, so the first insert returns the given uri with id 1, which is what
            // the test expects as the camera output.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The other operations do nothing: no rows are served, no type is reported, and
            // nothing is deleted or updated.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Checks one button in each of the three groups; the ids passed in choose normal or abnormal.
     */
    private static void answer(Dialog dialog, int gun, int appearance, int mirror) {
        ((RadioGroup) dialog.findViewById(R.id.charge_gun_rg)).check(gun);
        ((RadioGroup) dialog.findViewById(R.id.appearance_rg)).check(appearance);
        ((RadioGroup) dialog.findViewById(R.id.view_mirror_rg)).check(mirror);
    }

    @Test
    public void aCarInOrderIsRecordedAndTheDoorsMayOpen() {
        TestingDialog check = openCheck();
        Dialog dialog = check.getDialog();
        answer(dialog, R.id.charge_gun_normal_rb, R.id.appearance_normal_rb, R.id.view_mirror_normal_rb);
        dialog.findViewById(R.id.submit_tv).performClick();
        TestApp.waitFor(() -> !dialog.isShowing());
        assertEquals("1", MainKit.currentOrder(user).getCheckVehicle());

        // The next tap opens the doors at once.
        TestApp.idleFor(1100);
        main.get().findViewById(R.id.center_tv).performClick();
        // The doors opening shows on the backend as the order reaching status "6".
        TestApp.waitFor(() -> "6".equals(MainKit.currentOrder(user).getStatus()));
    }

    @Test
    public void aDamagedCarIsPhotographedAndTheCheckRecorded() throws Exception {
        TestingDialog check = openCheck();
        Dialog dialog = check.getDialog();
        answer(dialog, R.id.charge_gun_normal_rb, R.id.appearance_abnormal_rb, R.id.view_mirror_normal_rb);
        dialog.findViewById(R.id.submit_tv).performClick();
        TestApp.idle();

        Intent photos = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(UploadPhotosActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(orderNo, photos.getStringExtra("orderNo"));
        // Normal answers arrive as "1" and abnormal as "0". The check flag stays "0" until the
        // photos are sent.
        assertEquals("1", photos.getStringExtra("checkChargeGun"));
        assertEquals("0", photos.getStringExtra("checkAppearance"));
        assertEquals("1", photos.getStringExtra("checkViewMirror"));
        assertFalse(dialog.isShowing());
        assertEquals("0", MainKit.currentOrder(user).getCheckVehicle());

        // The camera writes its picture to the file of the row the app made for it.
        LegacyMediaStore media = Robolectric.setupContentProvider(LegacyMediaStore.class, MediaStore.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted before the screen is built so the photo tap goes straight to the
        // camera intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<UploadPhotosActivity> upload = Robolectric.buildActivity(UploadPhotosActivity.class, photos).setup();
        UploadPhotosActivity activity = upload.get();
        activity.findViewById(R.id.take_photo_img).performClick();
        TestApp.idle();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output is the first inserted row's uri, which shows the row was made before the
        // camera was launched.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), output);
        assertEquals("image/jpg", media.rows.get(0).getAsString("mime_type"));
        // The test acts as the camera: it writes a 64×48 bitmap as JPEG at quality 90 to the row's
        // file path, then delivers an OK result.
        try (OutputStream out = new FileOutputStream(media.rows.get(0).getAsString("_data"))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        // Compressed, uploaded and listed, then submitted from the title bar.
        UploadPhotosAdapter list = (UploadPhotosAdapter) ((HeaderViewListAdapter)
                ((ListView) activity.findViewById(R.id.listView)).getAdapter()).getWrappedAdapter();
        TestApp.waitFor(() -> list.getCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.take_photo_btn).getVisibility());
        // Each item is the address of an uploaded photo. A JPEG file begins with the bytes 0xFF
        // 0xD8, so reading those two shows a JPEG was stored.
        HttpURLConnection photo = (HttpURLConnection) new URL(list.getItem(0)).openConnection();
        try (InputStream in = photo.getInputStream()) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        // With a photo listed, the title bar's right text offers submission; tapping it sends
        // everything and finishes the screen.
        assertEquals("提交", activity.getRightTxt().getText().toString());
        activity.getRightTxt().performClick();
        TestApp.waitFor(activity::isFinishing);
        assertEquals("1", MainKit.currentOrder(user).getCheckVehicle());
        MainKit.close(upload);
    }

    @Test
    public void anUnansweredCheckIsNotSent() {
        TestingDialog check = openCheck();
        Dialog dialog = check.getDialog();
        ((RadioGroup) dialog.findViewById(R.id.charge_gun_rg)).check(R.id.charge_gun_normal_rb);
        dialog.findViewById(R.id.submit_tv).performClick();
        // 500 ms of looper time lets the toast appear. The dialog stays open and the flag stays
        // "0".
        TestApp.idleFor(500);
        assertEquals("请完成全部检测项", TestApp.toast());
        assertTrue(dialog.isShowing());
        assertEquals("0", MainKit.currentOrder(user).getCheckVehicle());
    }
}
