/*
 * Shows a web page in a WebView, choosing the address from the title passed in the arguments.
 * newInstance stores the title and URL. initView matches the title against fixed strings and
 * either loads an address directly or, for the ad-detail title, asks the presenter for the ad; the
 * presenter's callback then loads the returned URL. webViewShow turns on JavaScript, zoom and DOM
 * storage, and catches tel: links to place a call once the phone permission is granted.
 */
package com.garvirio.mobile.android.app.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.AdDetailBean;
import com.garvirio.mobile.android.app.contract.WebViewContract;
import com.garvirio.mobile.android.app.presenter.WebViewPresenter;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.mvp.base.BaseFragment;
import com.garvirio.mobile.android.util.SPUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class WebViewFragment extends BaseFragment<WebViewContract.Presenter> implements WebViewContract.View {

    private WebView wv_show;
    /**
     * Created only when setPresenter is called with null; initView needs it for the ad-detail
     * case.
     */
    WebViewPresenter presenter;
    private String title;
    private String webViewUrl;

    @Override
    public void setPresenter(WebViewContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new WebViewPresenter(getActivity(), this);
        }

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_for_web_view;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    /**
     * The keys "webview" and "url" stored here must match the ones initView reads.
     */
    public static WebViewFragment newInstance(String webViewTitle,String url){
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("webview",webViewTitle);
        bundle.putString("url",url);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    @Override
    protected void initView(View view) {
        // Only the ad-detail case reads the activity intent, taking the ad id from its "adId"
        // extra.
        Intent intent = getActivity().getIntent();
        title = getArguments().getString("webview");
        webViewUrl = getArguments().getString("url");
        wv_show = (WebView) view.findViewById(R.id.wv_show);
        wv_show.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        if ("详情".equals(title)){
            String adId = intent.getStringExtra("adId");
            presenter.queryAdDetail(adId);
        }else if ("用车指南".equals(title)){
            // Here the url argument is a path added to the Retrofit base URL; for the next title
            // it is used as a full address.
            webViewShow(HttpRetrofit.getRetrofit().baseUrl()+webViewUrl);
        }else if ("芝麻信用".equals(title)){
            webViewShow(webViewUrl);
        }else if ("用户服务协议".equals(title)){
            // The remaining titles ignore the url argument and load addresses kept in the "init"
            // preferences, defaulting to an empty string that webViewShow skips; a title matching
            // none of the strings loads nothing.
            webViewShow(SPUtils.getStringParam(getActivity(),"init","ecex_yhxy",""));
        }else if ("订车流程".equals(title)){
            webViewShow(SPUtils.getStringParam(getActivity(),"init","ecex_dclc",""));
        }else if ("联系我们".equals(title)){
            webViewShow(SPUtils.getStringParam(getActivity(),"init","ecex_lxwm",""));
        }
    }

    private void webViewShow(String url) {
        WebSettings webSettings2 = wv_show.getSettings();
        webSettings2.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings2.setJavaScriptEnabled(true);
        webSettings2.setSupportZoom(true);
        webSettings2.setUseWideViewPort(true);
        webSettings2.setLoadWithOverviewMode(true);
        webSettings2.setAppCacheEnabled(true);
        webSettings2.setDomStorageEnabled(true);
        webSettings2.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // "".equals(null) is false, so a null url also reaches the null check, and then nothing is
        // loaded and no client is set.
        if (!"".equals(url) && url != null) {
            wv_show.loadUrl(url);

            wv_show.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true stops the WebView from opening the tel: link; the call or the
                    // toast follows later, once the permission prompt is answered.
                    if (url.startsWith("tel:")){
                        new RxPermissions(getActivity()).request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean){
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse(url));
                                    startActivity(intent);
                                }else {
                                    BToast.showToast(getActivity(),"请开启拨打电话权限") ;
                                }
                            }
                        });
                        return true;
                    }

                    // Any other link gets the default handling, so the WebView loads it itself.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
        }

    }


    @Override
    public void queryAdDetailSucess(AdDetailBean result) {
        result.getTitle();
        // The fetched address is kept in webViewUrl, replacing the one from the arguments.
        webViewUrl =result.getUrl();
        webViewShow(webViewUrl);
    }
}
