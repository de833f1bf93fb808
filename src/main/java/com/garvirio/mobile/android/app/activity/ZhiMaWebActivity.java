/*
 * Runs a Zhima identity check in a WebView and finishes with RESULT_OK once the page navigates to
 * an agreed callback address. initView reads the user id, ID card number and real name from the
 * "loginResult" preferences and passes them to the presenter. The presenter answers through
 * zhimaAuthInfoAuthorizeSucess, whose URL is handed to webViewShow for loading.
 */
package com.garvirio.mobile.android.app.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.ZhimaAuthInfoAuthorizeBean;
import com.garvirio.mobile.android.app.contract.ZhiMaContract;
import com.garvirio.mobile.android.app.presenter.ZhiMaPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.SPUtils;

/**
 * 芝麻认证的webview页面
 */

public class ZhiMaWebActivity extends BaseActivity<ZhiMaContract.Presenter> implements ZhiMaContract.View {


    private WebView wv_show;

    ZhiMaPresenter presenter;
    private String userId;
    private String idCard;
    private String realName;

    @Override
    public void setPresenter(ZhiMaContract.Presenter presenter) {
        // A new ZhiMaPresenter, given this activity as both arguments, is stored only when the
        // argument is null.
        if (presenter == null) this.presenter = new ZhiMaPresenter(this, this);
    }

    @Override
    protected void initView() {
        setNaviTilte("芝麻认证");
        setLeftBtn(v -> onBackPressed());
        wv_show = (WebView) findViewById(R.id.wv_show);
        // Missing values default to the empty string, so the request is still sent with blanks
        // rather than skipped.
        userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
        idCard = SPUtils.getStringParam(this, "loginResult", "idCard", "");
        realName = SPUtils.getStringParam(this, "loginResult", "realName", "");
        // presenter must already be set through setPresenter, otherwise this call throws
        // NullPointerException.
        presenter.zhimaAuthInfoAuthorize(realName, idCard, userId);
    }


    /**
     * webview展示
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void webViewShow(String url) {

        WebSettings webSettings = wv_show.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // A null or empty URL leaves the WebView blank and installs no WebViewClient.
        if (!"".equals(url) && url != null) {
            wv_show.loadUrl(url);
            wv_show.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                    if (url.startsWith("http://saasapi.service.example:8080/auth/")) {
                        //当url跳转到约定页面时，延迟关闭页面并返回成功结果
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }, 1000);
                        return false;
                    } else {
                        // Any other URL gets the default WebViewClient behaviour, which returns
                        // false and keeps loading inside this WebView.
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                }
            });
        }
    }

    @Override
    public void zhimaAuthInfoAuthorizeSucess(ZhimaAuthInfoAuthorizeBean zhimaAuthInfoAuthorizeBean) {
        // If the response carries an empty URL, nothing is loaded and the activity stays open on
        // an empty page.
        if (!TextUtils.isEmpty(zhimaAuthInfoAuthorizeBean.getUrl())) {
            webViewShow(zhimaAuthInfoAuthorizeBean.getUrl());
        }
    }


    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_zhi_ma;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {
    }


}
