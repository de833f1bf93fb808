/*
 * Walks the update flow on the main screen. The test raises the backend's seeded version, reports
 * the network as Wi-Fi and accepts the update dialog. It then reads the download id the app saved
 * in preferences and finds that request in the download manager shadow. Next it stops the
 * activity, broadcasts completion for that id and, once the screen resumes, expects the install
 * prompt. tearDown undoes the shared changes: it closes the screen, clears the static finish flag
 * and puts the seed version back.
 */
package com.garvirio.mobile.android.main;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garvirio.mobile.android.MyApplication;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.MainActivity;
import com.garvirio.mobile.android.util.SPUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * App update: the main screen offers a newer version, downloads it, and asks to install it once
 * the download has finished.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    private ActivityController<MainActivity> main;
    /**
     * Holds the seed version the test replaced. It stays null if the test fails before reading it,
     * and tearDown then leaves the seed alone.
     */
    private String seedVersion;

    @After
    public void tearDown() {
        MainKit.close(main);
        // The finish flag is a static on the application class, so it would carry into later tests
        // that run in the same process.
        MyApplication.setIsDownLoadFinish(false);
        if (seedVersion != null) {
            appVersion().addProperty("version", seedVersion);
        }
    }

    /** The backend stand-in's "appVersion" seed entry, which queryAppUpdate answers from. */
    private static JsonObject appVersion() {
        return ((JsonObject) TestApp.get(TestApp.backend(), "seed")).getAsJsonObject("appVersion");
    }

    private static AlertDialog latestAlert(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns the latest alert only while it is showing and has exactly this title. A stale or
        // different dialog counts as absent, which the waitFor poll relies on.
        return dialog != null && dialog.isShowing() && title.equals(String.valueOf(shadowOf(dialog).getTitle()))
                ? dialog : null;
    }

    @Test
    public void aNewerVersionIsDownloadedAndOfferedForInstallOnReturn() {
        seedVersion = appVersion().get("version").getAsString();
        // Raises the version the backend reports, so that the main screen offers an update.
        appVersion().addProperty("version", "3.3.0");
        Context app = RuntimeEnvironment.getApplication();
        // On Wi-Fi the download starts without the mobile-data question.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));

        main = MainKit.openMain();
        TestApp.waitFor(() -> latestAlert("版本更新") != null);
        AlertDialog offer = latestAlert("版本更新");
        assertEquals("修复了一些问题，提升了稳定性。", String.valueOf(shadowOf(offer).getMessage()));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApp.idle();

        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // When no id was saved, the default -1 matches no request, so getRequest returns nothing
        // and the next assertion fails.
        long id = SPUtils.getInstance(app, "download_sp").getLong("downloadId", -1L);
        DownloadManager.Request request = downloads.getRequest(id);
        assertNotNull(request);
        assertTrue(shadowOf(request).getUri().toString().endsWith("/pages/download"));

        // The user leaves while the download runs; the system reports it finished.
        main.pause().stop();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        TestApp.idle();
        // The broadcast must have set the application's static flag that the resumed screen
        // checks.
        assertTrue(MyApplication.isDownLoadFinish);

        main.restart().start().resume();
        TestApp.idle();
        AlertDialog install = latestAlert("提醒");
        assertNotNull(install);
        assertEquals("下载更新APP完毕，是否安装？", String.valueOf(shadowOf(install).getMessage()));
    }
}
