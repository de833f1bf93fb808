package com.garvirio.mobile.android.account;

import com.android.httplib.HttpResponse;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.util.MD5Util;

/** Small steps the account tests share. */
final class Account {
    private Account() {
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
}
