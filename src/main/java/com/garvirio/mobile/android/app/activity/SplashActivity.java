/*
 * Runs at launch: full-screen, starts the push SDK, asks for location and storage permissions, and
 * then loads configuration and starts location whether or not they were granted. initSuccess saves
 * the configuration and either replays a stored login or waits one second; every login outcome
 * also waits one second and ends in jumpToMain. jumpToMain opens WelcomeActivity when the stored
 * version differs from the package version and MainActivity otherwise. The location listener fills
 * a missing city name and reports location errors to analytics, and onPause stops location
 * updates.
 */
package com.garvirio.mobile.android.app.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.amap.api.location.AMapLocation;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.AddPushIdBean;
import com.garvirio.mobile.android.app.bean.InitBean;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.app.contract.SplashContract;
import com.garvirio.mobile.android.app.presenter.SplashPresenter;
import com.garvirio.mobile.android.location.LocManager;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.PackageUtil;
import com.garvirio.mobile.android.util.SPUtils;
import com.igexin.sdk.PushManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class SplashActivity extends BaseActivity<SplashContract.Presenter> implements SplashContract.View {
    /**
     * Created in setPresenter and used first inside the permission callback, so it must exist
     * before initView finishes.
     */
    SplashPresenter presenter;
    private String clientId;

    @Override
    public void setPresenter(SplashContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new SplashPresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_splash;
    }

    private String version;
    private String newVersion;

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Null when never written; newVersion.equals(null) is false, so a first launch goes to
        // WelcomeActivity.
        version = getSharedPreferences("version", Context.MODE_PRIVATE).getString("version", null);
        newVersion = PackageUtil.getPackageVersiion(this);
        PushManager.getInstance().initialize(this.getApplicationContext());
        // May be empty this early; loginSucess reads it again before uploading it.
        clientId = PushManager.getInstance().getClientid(this.getApplicationContext());
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            // Both branches do the same work: init and location start regardless of the permission
            // result, with only the log line differing.
            if (granted) {
                // All permissions are granted
                Log.i("permissions", "android.permission.READ_CALENDAR：获取成功");
                presenter.init();
                LocManager manager = LocManager.getInstance();
                manager.setLocationOption(manager.getDefaultOption());
                manager.intLocationOption();
                manager.startLocation();
                manager.addLocationListener(locationListener);
            } else {
                // At least one permission is denied
                Log.i("permissions", "android.permission.READ_CALENDAR：获取失败");
                presenter.init();
                LocManager manager = LocManager.getInstance();
                manager.setLocationOption(manager.getDefaultOption());
                manager.intLocationOption();
                manager.startLocation();
                manager.addLocationListener(locationListener);
            }
        });
    }

    LocManager.LocationListener locationListener = new LocManager.LocationListener() {
        @Override
        public void onLocation(AMapLocation location) {
            // Stores the located city only when none is saved yet, so an existing cityName is
            // kept.
            if (TextUtils.isEmpty(SPUtils.getStringParam(SplashActivity.this, "loginResult", "cityName", "")))
                SPUtils.setStringParam(SplashActivity.this, "loginResult", "cityName", LocManager.getInstance().getCityName());
            // A non-zero error code is sent as a "gaodeCode" analytics event carrying the code and
            // its error text.
            if (location != null && location.getErrorCode() != 0) {
                HashMap<String, String> errMap = new HashMap<>();
                errMap.put("code", location.getErrorCode() + "");
                errMap.put("info", location.getErrorInfo());
                MobclickAgent.onEvent(mContext, "gaodeCode", errMap);
            }
        }

        @Override
        public void onFail() {
        }
    };

    @Override
    public void initSuccess(InitBean initBean) {
        // Replaces one host string inside the share link with another before it is saved under
        // init/ecex_share_android.
        String shareUrl = initBean.getEcex_share_android().replace("203.0.113.148", "saasapi.example");
        //存储基础配置信息
        SPUtils.setInitResult(this, initBean);
        SPUtils.setStringParam(this, "init", "ecex_share_android", shareUrl);
        String mobile = SPUtils.getStringParam(this, "ecarego", "mobile", "");
        String pwd = SPUtils.getStringParam(this, "ecarego", "pwd", "");
        boolean isAutoLogin = SPUtils.getBooleanParam(this, "ecarego", "isAutoLogin", false);
        // Auto-login replays the stored mobile number and password digest; success and failure
        // both end at jumpToMain.
        if (isAutoLogin) {
            //如果是自动登录
            presenter.login(mobile, pwd);
        } else {
            //如果不是自动登录，直接跳转首页
            new Handler().postDelayed(SplashActivity.this::jumpToMain, 1000);
        }
    }

    /**
     * Location is started only from the permission callback and stopped on every pause; nothing
     * here restarts it on resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LocManager manager = LocManager.getInstance();
        manager.stopLocation();
    }

    /**
     * The user id is read from preferences rather than from loginBean; addPushId is not awaited
     * before navigating.
     */
    @Override
    public void loginSucess(LoginBean loginBean) {
        String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
        clientId = PushManager.getInstance().getClientid(this.getApplicationContext());
        presenter.addPushId(userId, clientId);
        new Handler().postDelayed(SplashActivity.this::jumpToMain, 1000);
    }

    @Override
    public void addPushIdSucess(AddPushIdBean addPushIdBean) {
        //这里只不过是上传一下getui的clientID
    }

    /**
     * Turning off isAutoLogin keeps the next launch from replaying the same credentials; clearing
     * loginResult also removes cityName, so it is restored afterwards.
     */
    @Override
    public void loginFail() {
        //自动登录失败，清空用户信息
        SPUtils.setBooleanParam(this, "ecarego", "isAutoLogin", false);
        SPUtils.setStringParam(getBaseContext(), "usecar", "isCouponStatu", "");
        SPUtils.clear(this, "loginResult");
        if (TextUtils.isEmpty(SPUtils.getStringParam(SplashActivity.this, "loginResult", "cityName", "")))
            SPUtils.setStringParam(SplashActivity.this, "loginResult", "cityName", LocManager.getInstance().getCityName());
        new Handler().postDelayed(SplashActivity.this::jumpToMain, 1000);
    }

    @Override
    public void initFail() {
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() throws NullPointerException {

    }

    /**
     * Example: a stored version "1.2" with package version "1.3" opens WelcomeActivity; equal
     * strings open MainActivity. Both paths finish the splash so back does not return to it.
     */
    private void jumpToMain() {
        if (newVersion.equals(version)) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(SplashActivity.this, WelcomeActivity.class));
            finish();
        }
    }
}
