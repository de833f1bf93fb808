/*
 * Shows a web page whose source is chosen by the title passed in the intent. One title asks the
 * presenter for an ad's details and loads the returned URL in queryAdDetailSucess. Another builds
 * the address from the network base URL with /app/ replaced by /portal/, one loads the intent's
 * url as given, and three read URLs stored in shared preferences. An unmatched title leaves the
 * view empty.
 */
package com.garvirio.mobile.android.app.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.AdDetailBean;
import com.garvirio.mobile.android.app.contract.WebViewContract;
import com.garvirio.mobile.android.app.presenter.WebViewPresenter;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.SPUtils;

public class WebViewActivity extends BaseActivity<WebViewContract.Presenter> implements WebViewContract.View {
    private WebView wv_show;
    private String title;
    private String webViewUrl;
    WebViewPresenter presenter;

    @Override
    public void setPresenter(WebViewContract.Presenter presenter) {
        if (presenter==null){
            // initView's ad-detail case calls this field, so it depends on a presenter having been
            // created here.
            this.presenter=new WebViewPresenter(this,this);
        }
    }

    @Override
    protected void initView() {
        Intent intent=getIntent();
        title=intent.getStringExtra("webview");
        webViewUrl= intent.getStringExtra("url");
        setNaviTilte(title);
        setLeftBtn(view -> onBackPressed());
        wv_show= (WebView) findViewById(R.id.wv_show);
        wv_show.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Titles are compared by exact string equality, so any other title loads nothing.
        if ("详情".equals(title)){
            String adId=intent.getStringExtra("adId");
            presenter.queryAdDetail(adId);
        }else if ("用车指南".equals(title)){
            // For example, a base URL ending in /app/ becomes one ending in /portal/, and the
            // intent's url is then appended to it.
            webViewShow(HttpRetrofit.getRetrofit().baseUrl().toString().replace("/app/", "/portal/")+webViewUrl);
        }else if ("芝麻信用".equals(title)){
            webViewShow(webViewUrl);
        }else if ("用户服务协议".equals(title)){
            // Preference lookups default to an empty string, which webViewShow treats as nothing
            // to load.
            webViewShow(SPUtils.getStringParam(WebViewActivity.this, "init","ecex_yhxy", ""));
        }else if ("订车流程".equals(title)){
            webViewShow(SPUtils.getStringParam(WebViewActivity.this, "init","ecex_dclc", ""));
        }else if ("联系我们".equals(title)){
            webViewShow(SPUtils.getStringParam(WebViewActivity.this, "init","ecex_lxwm", ""));
        }
    }

    private void webViewShow(String l) {
        // Turns on JavaScript, DOM storage and zoom, and turns caching off, before any page loads.
        WebSettings webSettings =wv_show.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        // 是否可以缩放
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //开启应用程序缓存
        webSettings.setAppCacheEnabled(true);
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Both empty and null URLs are skipped; calling equals on the literal keeps the first
        // check null-safe.
        if (!"".equals(l)&&l!=null) {
            wv_show.loadUrl(l);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to another app.
            wv_show.setWebViewClient(new WebViewClient());
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void queryAdDetailSucess(AdDetailBean bean) {
        bean.getTitle();
        // The fetched URL replaces the intent's url before loading.
        webViewUrl=bean.getUrl();
        webViewShow(webViewUrl);
    }
}
