package com.garvirio.mobile.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.httplib.HttpResponse;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.util.MD5Util;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.wxapi.WXPayEntryActivity;
import com.garvirio.mobile.android.wxapi.WeiXinPayResultEvent;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test harness: starts the backend stand-in once, points the app's base URL at it, signs up and
 * logs in fresh users, and waits for replies that reach the main looper; and the small steps all
 * areas' tests share.
 */
public final class TestApp {
    public static final String PASSWORD = "secret1";
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));
    private static BackendServer server;

    private TestApp() {
    }

    /** Starts the backend stand-in (once per class loader) and sets app.baseUrl to it. */
    public static synchronized BackendServer backend() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("app.baseUrl", "http://127.0.0.1:" + server.port() + "/app/");
        }
        return server;
    }

    /** The page at a URL the app loads in a WebView, as the WebView would fetch it. */
    public static String fetch(String url) {
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build())
                .execute()) {
            assertEquals(url, 200, response.code());
            return response.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A phone number no test has used yet. */
    public static String newPhone() {
        return String.format("139%08d", PHONES.incrementAndGet() % 100000000);
    }

    /** Runs main-looper work until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Sends one command through the app's ApiService and returns the detail of a successful reply. */
    public static <T> T call(Observable<HttpResponse<T>> request) {
        HttpResponse<T> response = request.blockingFirst();
        assertEquals(response.getResultNote(), 0, response.getResult());
        return response.getDetail();
    }

    /** Asks the backend for an auth code by SMS; the stand-in writes the code into resultNote. */
    public static String authCode(String phone) {
        backend();
        HttpResponse<?> response = HttpRetrofit.getApiService().queryAuthCode(
                HttpRetrofit.getRequestBody(PostStringData.queryAuthCode(phone))).blockingFirst();
        return response.getResultNote().replaceAll("\\D", "");
    }

    /** Registers a new user with an auth code from the backend and logs in, stored as LoginPresenter stores it. */
    public static LoginBean loginNewUser() {
        backend();
        String phone = newPhone();
        String code = authCode(phone);
        call(HttpRetrofit.getApiService().regist(HttpRetrofit.getRequestBody(
                PostStringData.regist(phone, MD5Util.md5(PASSWORD), code, ""))));
        return logIn(phone, PASSWORD);
    }

    /** Logs in, and stores the login, auto-login and pay params as LoginPresenter does. */
    public static LoginBean logIn(String phone, String password) {
        backend();
        LoginBean bean = call(HttpRetrofit.getApiService().login(HttpRetrofit.getRequestBody(
                PostStringData.login(phone, MD5Util.md5(password)))));
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor edit = context.getSharedPreferences("ecarego", Context.MODE_PRIVATE).edit();
        edit.putBoolean("isAutoLogin", true);
        edit.putString("mobile", phone);
        edit.putString("pwd", MD5Util.md5(password));
        edit.putString("userId", bean.getUserId());
        edit.commit();
        SPUtils.setLoginResult(context, bean);
        SPUtils.setPayParams(context, call(HttpRetrofit.getApiService().queryPayParams(
                HttpRetrofit.getRequestBody(PostStringData.queryPayParams()))));
        return bean;
    }

    /** Runs the main looper's due work. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for the given time, so delayed steps come due. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Taps a view as a user would, then lets the main looper run. ButterKnife ignores taps until a
     * posted runnable re-enables them; one a test left unrun would swallow this tap, so it is reset.
     */
    public static void click(View view) {
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
        idle();
    }

    /** BaseObserver toasts refusals only on a thread named "main", as the UI thread is on a device. */
    public static void nameMainThread() {
        Thread.currentThread().setName("main");
    }

    /** Text of the latest toast, from BToast's own layout or a plain Toast; "" when none. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        if (toast.getView() != null && toast.getView().findViewById(R.id.toast_text) != null) {
            return ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Waits for the pay request that WeixinPayUtil sends to reach the WeChat stand-in, then lets the
     * app's WXPayEntryActivity take WeChat's (cancelled) answer back to WeixinPayUtil.
     */
    public static void weChatAnswers() {
        Intent[] answer = new Intent[1];
        waitFor(() -> (answer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WXPayEntryActivity.class.getName(), answer[0].getComponent().getClassName());
        assertTrue(EventBus.getDefault().hasSubscriberForEvent(WeiXinPayResultEvent.class));
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class, answer[0]).setup().get().isFinishing());
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(WeiXinPayResultEvent.class));
    }

    /** The activity the given one started last; fails when it started none. */
    public static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started");
        }
        return intent;
    }

    /** A field an object keeps to itself, such as the backend stand-in's records. */
    public static Object get(Object target, String name) {
        try {
            return field(target.getClass(), name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets a field an object keeps to itself. */
    public static void set(Object target, String name, Object value) {
        try {
            field(target.getClass(), name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Sets a static field a class keeps to itself. */
    public static void setStatic(Class<?> type, String name, Object value) {
        try {
            field(type, name).set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
