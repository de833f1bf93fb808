/*
 * Runs login and the follow-up calls made for a signed-in user. login sends the MD5 hash of the
 * password. On success it saves the credentials and the login result, starts loading the payment
 * parameters, and then tells the view. queryPayParams applies the returned parameters to the
 * Weixin platform config and saves them through SPUtils. addPushId sends a push identifier and
 * reports the response to the view.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.AddPushIdBean;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.app.bean.QueryPayParamsBean;
import com.garvirio.mobile.android.app.contract.LoginContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.util.MD5Util;
import com.garvirio.mobile.android.util.SPUtils;
import com.umeng.socialize.PlatformConfig;

import okhttp3.RequestBody;

public class LoginPresenter implements LoginContract.Presenter {
    LoginContract.View view;
    Context context;

    public LoginPresenter(Context context,LoginContract.View view) {
        this.view = view;
        this.context=context;
    }

    @Override
    public void login(final String userName, final String password) {
        // The server receives only the MD5 hash, never the raw password.
        RequestBody requestBody= HttpRetrofit.getRequestBody(PostStringData.login(userName, MD5Util.md5(password)));
        HttpRetrofit.getApiService()
                .login(requestBody)
                .compose(SwitchSchedulers.<LoginBean>applySchedulers())
                .subscribe(new BaseObserver<LoginBean>(context,true) {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        // The same hash is stored under "pwd" along with the mobile number and an
                        // auto-login flag.
                        SharedPreferences sp=context.getSharedPreferences("ecarego", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putBoolean("isAutoLogin",true);
                        edit.putString("mobile", userName);
                        edit.putString("pwd", MD5Util.md5(password));
                        edit.putString("realName", loginBean.getRealName());
                        edit.putString("userId", loginBean.getUserId());
                        // commit writes synchronously, so these values are on disk before the
                        // following steps read or overwrite other preferences.
                        edit.commit();
                        SPUtils.setLoginResult(context,loginBean);
                        // This only starts the payment-parameter request; its result is applied in
                        // its own callback, so loginSucess may run before that callback does.
                        queryPayParams();
                        view.loginSucess(loginBean);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage, String localizedMessage, LoginBean entity) {
                        // The base failure handling runs first, then the view is told so it can
                        // react to the failed attempt.
                        super.onFailure(errorCode, errorMessage, localizedMessage, entity);
                        view.loginFail();
                    }
                });

    }

    @Override
    public void addPushId(String userId,String pushId) {
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.addPushId(userId,pushId));
        HttpRetrofit.getApiService()
                .addPushId(body)
                .compose(SwitchSchedulers.<AddPushIdBean>applySchedulers())
                .subscribe(new BaseObserver<AddPushIdBean>(context,true) {
                    @Override
                    public void onSuccess(AddPushIdBean addPushIdBean) {
                        view.addPushIdSucess(addPushIdBean);
                    }
                });
    }

    @Override
    public void queryPayParams() {
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.queryPayParams());
        HttpRetrofit.getApiService()
                .queryPayParams(body)
                .compose(SwitchSchedulers.<QueryPayParamsBean>applySchedulers())
                .subscribe(new BaseObserver<QueryPayParamsBean>(context,true) {
                    @Override
                    public void onSuccess(QueryPayParamsBean queryPayParamsBean) {
                        // The AppId and AppSecret from the response's WxDetail go into
                        // PlatformConfig before the whole bean is saved through SPUtils.
                        PlatformConfig.setWeixin(queryPayParamsBean.getWxDetail().getAppId(),queryPayParamsBean.getWxDetail().getAppSecret());
                        SPUtils.setPayParams(context,queryPayParamsBean);
                    }
                });

    }


    @Override
    public void start() {

    }
}
