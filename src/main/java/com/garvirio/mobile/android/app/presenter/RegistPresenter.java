/*
 * Handles the sign-up and login screens. Input is checked locally with a toast for each problem,
 * and each request goes through HttpRetrofit's API service. On success the session data is stored
 * in the "ecarego" SharedPreferences file before the view is told. A successful login chains into
 * queryPayParams, which sets the WeChat keys on Umeng's PlatformConfig and saves payment
 * parameters through SPUtils. None of these observers override onFailure, so failures take
 * BaseObserver's default handling.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.httplib.BToast;
import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.AuthCodeBean;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.app.bean.QueryPayParamsBean;
import com.garvirio.mobile.android.app.bean.RegistBean;
import com.garvirio.mobile.android.app.contract.RegistContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.util.MD5Util;
import com.garvirio.mobile.android.util.SPUtils;
import com.umeng.socialize.PlatformConfig;

import okhttp3.RequestBody;

public class RegistPresenter implements RegistContract.Presenter {
    RegistContract.View view;
    Context context;

    public RegistPresenter(RegistContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void queryAuthCode(String phone) {
        // The checks run in order: empty phone first, then exact length. A 10- or 12-character
        // number gets the format error and no request is sent. Only the length is checked, not
        // whether the characters are digits.
        if (TextUtils.isEmpty(phone)) {
            BToast.showToast(context, R.string.phone_not_empty);
        } else if (phone.length() == 11) {
            RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryAuthCode(phone));
            HttpRetrofit.getApiService()
                    .queryAuthCode(requestBody)
                    .compose(SwitchSchedulers.applySchedulers())
                    .subscribe(new BaseObserver<AuthCodeBean>(context, true) {
                        @Override
                        public void onSuccess(AuthCodeBean bean) {
                            view.queryAuthCodeSucess(bean);
                        }
                    });
        } else {
            BToast.showToast(context, R.string.phone_format_error);
        }
    }

    @Override
    public void regist(String phone, String pwd, String checkCode, String inviteCode) {
        // Fields are checked in the order password, phone, check code, so when several are empty
        // only the first matching toast shows. inviteCode is not checked and is passed through as
        // given.
        if (TextUtils.isEmpty(pwd)) {
            BToast.showToast(context, R.string.pwd_not_empty);
        } else if (TextUtils.isEmpty(phone)) {
            BToast.showToast(context, R.string.phone_not_empty);
        } else if (TextUtils.isEmpty(checkCode)) {
            BToast.showToast(context, R.string.check_code_not_empty);
        } else {
            // A five-character password is rejected here; six or more goes on to the request.
            if (pwd.length() < 6) {
                BToast.showToast(context, R.string.pwd_min_six);
            } else {
                // The password is MD5-hashed by MD5Util before it is put into the request body.
                RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.regist(phone, MD5Util.md5(pwd), checkCode, inviteCode));
                HttpRetrofit.getApiService()
                        .regist(requestBody)
                        .compose(SwitchSchedulers.applySchedulers())
                        .subscribe(new BaseObserver<RegistBean>(context, true) {
                            @Override
                            public void onSuccess(RegistBean bean) {
                                // The MD5 of the password is stored, not the text, together with
                                // token, userId and mobile. apply() updates the in-memory
                                // preferences at once and writes to disk in the background, so
                                // readers in this process see the values before registSucess runs.
                                SharedPreferences.Editor edit = context.getSharedPreferences("ecarego", Context.MODE_PRIVATE).edit();
                                edit.putString("token", bean.getToken());
                                edit.putString("userId", bean.getUserId());
                                edit.putString("mobile", bean.getMobile());
                                edit.putString("pwd", MD5Util.md5(pwd));
                                edit.apply();
                                view.registSucess(bean);
                            }
                        });
            }
        }
    }

    @Override
    public void login(String phone, String pwd) {
        // There is no local check here; phone and pwd go to PostStringData.login exactly as given.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.login( phone, pwd));
        HttpRetrofit.getApiService()
                .login(requestBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<LoginBean>(context, true) {
                    @Override
                    public void onSuccess(LoginBean bean) {
                        // commit() writes synchronously, so isAutoLogin and realName are saved
                        // before SPUtils.setLoginResult runs.
                        SharedPreferences.Editor edit = context.getSharedPreferences("ecarego", Context.MODE_PRIVATE).edit();
                        edit.putBoolean("isAutoLogin", true);
                        edit.putString("realName", bean.getRealName());
                        edit.commit();
                        SPUtils.setLoginResult(context, bean);
                        // queryPayParams only subscribes, so loginSucess runs right away without
                        // waiting for the payment parameters to arrive.
                        queryPayParams();
                        view.loginSucess(bean);
                    }
                });
    }

    @Override
    public void queryPayParams() {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryPayParams());
        HttpRetrofit.getApiService()
                .queryPayParams(requestBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<QueryPayParamsBean>(context, true) {
                    @Override
                    public void onSuccess(QueryPayParamsBean bean) {
                        // The app id and secret both come from the nested WX detail object of the
                        // response.
                        PlatformConfig.setWeixin(bean.getWxDetail().getAppId(), bean.getWxDetail().getAppSecret());
                        SPUtils.setPayParams(context, bean);
                    }
                });
    }

    @Override
    public void start() {

    }
}
