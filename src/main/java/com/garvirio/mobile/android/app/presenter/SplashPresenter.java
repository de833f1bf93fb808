/*
 * Runs the splash-screen start-up calls: init, login, push-id registration and loading payment
 * parameters. A successful login saves the credentials and user fields to the "ecarego"
 * SharedPreferences and to SPUtils, then starts queryPayParams. The queryPayParams reply sets
 * Umeng's WeChat platform config and is saved through SPUtils. Each request follows the same
 * PostStringData, HttpRetrofit, BaseObserver path, and only login reports failure to the view.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.AddPushIdBean;
import com.garvirio.mobile.android.app.bean.InitBean;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.app.bean.QueryPayParamsBean;
import com.garvirio.mobile.android.app.contract.SplashContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.util.SPUtils;
import com.umeng.socialize.PlatformConfig;

import okhttp3.RequestBody;

public class SplashPresenter implements SplashContract.Presenter{
    private SplashContract.View view;
    Context context;

    public SplashPresenter(SplashContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void start() {

    }

    @Override
    public void init(){
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.init());
        HttpRetrofit.getApiService().init(requestBody).compose(SwitchSchedulers.<InitBean>applySchedulers()).subscribe(new BaseObserver<InitBean>(context, false) {
            @Override
            public void onSuccess(InitBean value) {
                view.initSuccess(value);
            }

            // Only defers to BaseObserver; initSuccess is the sole view call here, and it comes
            // only on success.
            @Override
            public void onFailure(int errorCode, String errorMsg, String showMsg, InitBean data) {
                super.onFailure(errorCode, errorMsg, showMsg, data);
            }
        });
    }

    @Override
    public void login(final String mobile, final String pwd) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.login(mobile,pwd));
        HttpRetrofit.getApiService().login(requestBody).compose(SwitchSchedulers.<LoginBean>applySchedulers()).subscribe(new BaseObserver<LoginBean>(context, false) {
            @Override
            public void onSuccess(LoginBean bean) {
                // The preferences are written before loginSucess is called, so the view can read
                // isAutoLogin, mobile, pwd, realName and userId straight away; commit writes them
                // synchronously.
                SharedPreferences mPref = context.getSharedPreferences("ecarego", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = mPref.edit();
                editor.putBoolean("isAutoLogin",true);
                editor.putString("mobile",mobile);
                editor.putString("pwd",pwd);
                editor.putString("realName",bean.getRealName());
                editor.putString("userId",bean.getUserId());
                editor.commit();
                // The whole LoginBean is also handed to SPUtils, beside the separate fields
                // written above.
                SPUtils.setLoginResult(context,bean);
                // Only starts the pay-parameter request; loginSucess is called without those
                // parameters, which are stored by that request's own observer.
                queryPayParams();
                view.loginSucess(bean);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, String showMsg, LoginBean s) {
                // super runs first, so BaseObserver's own failure handling happens before the view
                // is told through loginFail.
                super.onFailure(errorCode, errorMsg, showMsg, s);
                view.loginFail();
            }
        });
    }

    /**
     * 推送信息接口
     * @param userId
     * @param pushInfo
     */
    @Override
    public void addPushId(String userId, String pushInfo) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.addPushId(userId, pushInfo));
        HttpRetrofit.getApiService().addPushId(requestBody).compose(SwitchSchedulers.<AddPushIdBean>applySchedulers()).subscribe(new BaseObserver<AddPushIdBean>(context, false) {
            @Override
            public void onSuccess(AddPushIdBean value) {
                view.addPushIdSucess(value);
            }
        });
    }

    /**
     * 支付的参数接口
     */
    @Override
    public void queryPayParams() {
        // Called from login's success as well as through the contract; each call sends the request
        // again.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryPayParams());
        HttpRetrofit.getApiService().queryPayParams(requestBody).compose(SwitchSchedulers.<QueryPayParamsBean>applySchedulers()).subscribe(new BaseObserver<QueryPayParamsBean>(context, true) {
            @Override
            public void onSuccess(QueryPayParamsBean s) {
                // The reply must carry wxDetail: its app id and secret go to Umeng's WeChat config
                // before SPUtils stores the bean.
                PlatformConfig.setWeixin(s.getWxDetail().getAppId(),s.getWxDetail().getAppSecret());
                SPUtils.setPayParams(context,s);
            }
        });
    }
}
