/*
 * Drives a BaseObserver subclass by hand under Robolectric, feeding it built HttpResponse replies
 * and thrown errors. Each test then checks the side effects on a real activity: the intent it
 * started, whether it is finishing, the latest toast or dialog, and the successes list that
 * onSuccess fills.
 */
package com.android.httplib;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * BaseObserver's handling of replies: success, the result codes that send the user to log in, the
 * network errors that are only toasted, and the viptask dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    /**
     * JUnit makes a new test instance per test method, so the list starts empty in every test and
     * gathers across all observers that test builds.
     */
    private final List<Object> successes = new ArrayList<>();

    private BaseObserver<Object> observer(Activity activity) {
        BaseObserver<Object> observer = new BaseObserver<Object>(activity, false) {
            @Override
            public void onSuccess(Object response) {
                successes.add(response);
            }
        };
        // Called first, as an RxJava source would before any onNext, since nothing subscribes this
        // observer for real; Disposables.empty() holds nothing to release.
        observer.onSubscribe(Disposables.empty());
        return observer;
    }

    /**
     * Every reply carries a note and cmd besides the result code and detail; result 0 is the
     * success case throughout these tests.
     */
    private static HttpResponse<Object> reply(int result, Object detail) {
        HttpResponse<Object> response = new HttpResponse<>();
        response.setResult(result);
        response.setResultNote("note " + result);
        response.setCmd("cmd");
        response.setDetail(detail);
        return response;
    }

    @Test
    public void successHandsOnTheDetailAndStartsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        observer(activity).onNext(reply(0, "detail"));
        assertEquals(1, successes.size());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginCodesFinishActivitiesAndOpenLogin() {
        // Each code gets a fresh activity registered with ActivityStack. The test expects each
        // code to start the login action with extra from "only" and to finish that activity.
        for (int code : new int[]{101, 112, 12, 32}) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ActivityStack.getActivityManager().addActivity(activity);
            observer(activity).onNext(reply(code, null));
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertNotNull("code " + code, intent);
            assertEquals("android.intent.action.login", intent.getAction());
            assertEquals("only", intent.getStringExtra("from"));
            assertTrue(activity.isFinishing());
        }
        // None of the four codes may reach onSuccess.
        assertTrue(successes.isEmpty());
    }

    @Test
    public void otherFailureCodeDoesNotSendToLogin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 5 lies outside the login codes, so neither a login start nor finishing is expected.
        observer(activity).onNext(reply(5, null));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
        assertTrue(successes.isEmpty());
    }

    @Test
    public void networkErrorIsToastedWithoutLogin() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The exception goes straight to onError. The expected text is read from the toast's own
        // layout by toastText.
        observer(activity).onError(new ConnectException());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("网络连接异常，请检查网络", toastText());
    }

    @Test
    public void viptaskOfDailySignShowsSignDialogAndOthersTheCommonOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Expects SignDialog for updateDailySign, then dismisses it so the next checks start from
        // a closed dialog.
        observer(activity).onNext(reply(0, detailWithTask("updateDailySign")));
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.android.httplib.dialog.SignDialog);
        ShadowDialog.getLatestDialog().dismiss();

        observer(activity).onNext(reply(0, detailWithTask("orderConsume")));
        // The latest dialog is still the dismissed sign dialog, so it not showing means
        // orderConsume opened none.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        observer(activity).onNext(reply(0, detailWithTask("queryAd")));
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.android.httplib.dialog.CommonSucessDialog);
    }

    /**
     * Wraps one ViptaskBean, with fixed coin, tips and result values, as the detail of a
     * successful reply.
     */
    private static BaseBean detailWithTask(String taskId) {
        ViptaskBean task = new ViptaskBean();
        task.setTaskId(taskId);
        task.setCoin("5");
        task.setTips("tip");
        task.setTaskResult("done");
        BaseBean bean = new BaseBean();
        bean.setViptask(task);
        return bean;
    }

    private static String toastText() {
        // Expects a custom toast view holding R.id.toast_text; with no toast at all,
        // getLatestToast returns null and this line throws.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        return text.getText().toString();
    }
}
