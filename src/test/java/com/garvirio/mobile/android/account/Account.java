package com.garvirio.mobile.android.account;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.httplib.HttpResponse;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.util.MD5Util;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/** Small steps the account tests share. */
final class Account {
    private Account() {
    }

    /** A tap, then the main-looper work it posts (ButterKnife re-enables clicks there). */
    static void click(View view) {
        view.performClick();
        idle();
    }

    /** BaseObserver toasts server errors only on a thread named "main", as a device's UI thread is. */
    static void nameMainThread() {
        Thread.currentThread().setName("main");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the last BToast shown. */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        return ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** A user registered with TestApp.PASSWORD but not logged in on the device. */
    static String registeredPhone() {
        TestApp.backend();
        String phone = TestApp.newPhone();
        String code = TestApp.authCode(phone);
        TestApp.call(HttpRetrofit.getApiService().regist(HttpRetrofit.getRequestBody(
                PostStringData.regist(phone, MD5Util.md5(TestApp.PASSWORD), code, ""))));
        return phone;
    }

    /** The backend's answer to a login with these credentials. */
    static HttpResponse<LoginBean> apiLogin(String phone, String password) {
        return HttpRetrofit.getApiService().login(HttpRetrofit.getRequestBody(
                PostStringData.login(phone, MD5Util.md5(password)))).blockingFirst();
    }

    /** A field the screen keeps to itself (read to know an upload has finished). */
    static Object field(Object target, String name) {
        try {
            Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
