/*
 * Abstract activity base for screens that host a WebView, with the same navigation-bar helpers as
 * the fragment base, looked up in the activity's own content view. onCreate sets the content view
 * first and registers the activity with ActivityStack's manager. It then passes the presenter
 * field to setPresenter, sets mContext, and calls initView, setListener and initData in that
 * order. initWebView configures a WebView found in a given container and wires progress display,
 * dial links, downloads and in-page Back. Back also hides the keyboard and pops fragments, and
 * resume and pause are reported to the analytics agent.
 */
package com.garvirio.mobile.android.mvp.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.httplib.ActivityStack;
import com.garvirio.mobile.android.R;
import com.umeng.analytics.MobclickAgent;

/**
 * @desc 基类WebActivity
 */

public abstract class BaseWebActivity<T extends IBasePresenter> extends AppCompatActivity implements IBaseView<T> {
    private static final String TAG = "BaseWebActivity";

    /**
     * Handed to setPresenter during onCreate in whatever state it is at that point.
     */
    protected T presenter;
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, since findViewById finds nothing until the content view is
        // set.
        setContentView(attachLayoutId());
        ActivityStack.getActivityManager().addActivity(this);
        setPresenter(presenter);
        // Assigned before the subclass hooks run, so initView, setListener and initData can use
        // it.
        mContext = this;
        initView();
        setListener();
        initData();
    }

    /**
     * 设置布局ID
     *
     * @return 布局ID
     */
    protected abstract int attachLayoutId();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 设置监听
     */
    protected abstract void setListener();

    /**
     * 初始化参数
     *
     * @throws NullPointerException
     */
    protected abstract void initData() throws NullPointerException;

    /**
     * view_id names a container that must hold both a progressBar and a webView; the returned
     * WebView is configured but has loaded nothing, so the caller loads the URL.
     */
    protected WebView initWebView(int view_id) {
        View container = (View) findViewById(view_id);
        final ProgressBar mProgressBar = (ProgressBar) container.findViewById(R.id.progressBar);
        // Matches the 0–100 range that onProgressChanged reports.
        mProgressBar.setMax(100);

        final WebView mWebView = (WebView) container.findViewById(R.id.webView);
        mWebView.canGoBack();//检查是否可以后退（返回值未使用）

        WebSettings settings = mWebView.getSettings();//获得设置属性设置对象

        settings.setSupportZoom(true);        //缩放
        settings.setJavaScriptEnabled(true);  //打开javascript
        settings.setLoadWithOverviewMode(true);     //以概览模式加载页面
        settings.setUseWideViewPort(true);//将图片调整到适合WebView的大小

        settings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        settings.setAppCacheEnabled(true);//开启 Application Caches 功能
        // 1024 * 1024 * 8 = 8,388,608 bytes, i.e. 8 MiB of application cache.
        settings.setAppCacheMaxSize(1024 * 1024 * 8);

        //JavaScript设置
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //设置js可以直接打开窗口，如window.open()，默认为false

        //访问数据库相关
        settings.setDatabaseEnabled(true);
        // App-private directory named database, created if absent, used as the geolocation
        // database path.
        String dir = this.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);

        // 5.0之后加入的
        if (Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21, hence the guard; compatibility mode
            // permits some insecure sub-resources on a secure page.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: 链接交给系统拨号
                if (url.startsWith("tel:")) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call; returning true stops the WebView from loading the tel: URL.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);

                    return true;
                }

                // Other URLs take the default path, which lets the WebView load them itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();// 证书错误时终止加载
            }
        });


        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden, and any lower value shows it again, so a later
                // navigation brings it back; for example 30 shows the bar at 30% and 100 removes
                // it.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    // Visibility is only changed when needed, not on every progress tick.
                    if (mProgressBar.getVisibility() != View.VISIBLE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }

            }
        });

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // The WebView does not download anything itself; the URL goes to whichever app the
                // system picks for ACTION_VIEW.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // Acts on the activity window's own progress indicator, not on the progress bar found
        // above.
        BaseWebActivity.this.setProgressBarIndeterminateVisibility(true);

        //键盘监听
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down is examined; Back with page history goes back one page and
                // consumes the event.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (mWebView.canGoBack()) { // 可以后退时
                                mWebView.goBack(); // 后退
                                return true; // 已处理
                            }
                    }
                }
                // Key-up events, other keys and Back with no page history fall through here, so
                // the activity's onBackPressed still runs.
                return false;
            }
        });

        return mWebView;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routes the toolbar Up button through onBackPressed so it shares the keyboard and
        // fragment back-stack handling; super is still called afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Runs on every Back, before either branch below.
        hideInputKeyboard();//关闭输入法

        // With an empty back stack the default behaviour finishes the activity; otherwise only the
        // top entry is popped, so with one entry the fragment goes and the activity stays.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to the analytics agent; it stays paired with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The title helpers do nothing when navi_title is missing, while the other helpers assume
     * their ids exist in the content view.
     */
    public void setNaviTilte(String title) {
        TextView tv_title = (TextView) findViewById(R.id.navi_title);
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    public void setNaviTilte(int resid) {
        TextView tv_title = (TextView) findViewById(R.id.navi_title);
        if (tv_title != null) {
            tv_title.setText(resid);
        }
    }

    /**
     * Returns null when the layout has no navi_title.
     */
    public TextView getNaviTilte() {
        TextView tv_title = (TextView) findViewById(R.id.navi_title);
        return tv_title;
    }

    public void setLeftViewVisible(int visible) {
        findViewById(R.id.rl_left).setVisibility(visible);
    }

    public void setLeftView(int resid) {
        ImageView iv_left = (ImageView) findViewById(R.id.navi_left);
        iv_left.setImageResource(resid);
    }


    /**
     * Keeps the current left icon and only sets the click listener on the rl_left container.
     */
    public void setLeftBtn(View.OnClickListener listener) {
        ImageView iv_left = (ImageView) findViewById(R.id.navi_left);
        View rl_left = findViewById(R.id.rl_left);
        rl_left.setOnClickListener(listener);
    }

    public void setLeftBtn(int resid, View.OnClickListener listener) {
        ImageView iv_left = (ImageView) findViewById(R.id.navi_left);
        View rl_left = findViewById(R.id.rl_left);
        iv_left.setImageResource(resid);
        rl_left.setOnClickListener(listener);
    }

    /**
     * Shows the second right icon without changing its image and puts the listener on the icon
     * itself.
     */
    public void setRightBtn2(View.OnClickListener listener) {

        RelativeLayout rightLayout = (RelativeLayout) findViewById(R.id.rl_right);
        rightLayout.setVisibility(View.VISIBLE);
        ImageView iv_right = (ImageView) findViewById(R.id.navi_right2);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setOnClickListener(listener);
    }

    /**
     * Makes the same layout change as the fragment base: navi_right2 is centred in rl_right at
     * wrap-content size, and the other right views are hidden.
     */
    public void setRightBtnFilter(View.OnClickListener listener) {

        RelativeLayout rightLayout = (RelativeLayout) findViewById(R.id.rl_right);
        rightLayout.setVisibility(View.VISIBLE);

        ImageView iv_right = (ImageView) findViewById(R.id.navi_right2);
        iv_right.setVisibility(View.VISIBLE);

        //新建一个布局属性参数
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //控制控件的位置
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv_right.setLayoutParams(params);

        iv_right.setOnClickListener(listener);
        ((ImageView) findViewById(R.id.navi_right)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.navi_right_txt)).setVisibility(View.GONE);
    }

    /**
     * Shows the first right icon with its existing image.
     */
    public void setRightBtn(View.OnClickListener listener) {

        RelativeLayout rightLayout = (RelativeLayout) findViewById(R.id.rl_right);
        rightLayout.setVisibility(View.VISIBLE);
        ImageView iv_right = (ImageView) findViewById(R.id.navi_right);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setOnClickListener(listener);
    }

    public void setRightBtn(int resid, View.OnClickListener listener) {

        RelativeLayout rightLayout = (RelativeLayout) findViewById(R.id.rl_right);
        rightLayout.setVisibility(View.VISIBLE);
        ImageView iv_right = (ImageView) findViewById(R.id.navi_right);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(resid);
        iv_right.setOnClickListener(listener);
    }

    /**
     * Hides the right icon and shows the text; the listener goes on the text view, not on
     * rl_right.
     */
    public void setRightTxt(String text, View.OnClickListener listener) {
        RelativeLayout rightLayout = (RelativeLayout) findViewById(R.id.rl_right);
        rightLayout.setVisibility(View.VISIBLE);
        ImageView iv_right = (ImageView) findViewById(R.id.navi_right);
        TextView tv_right = (TextView) findViewById(R.id.navi_right_txt);
        iv_right.setVisibility(View.GONE);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(text);
        tv_right.setOnClickListener(listener);
    }

    /**
     * Leaves any existing click listener unchanged.
     */
    public void setRightTxt(String text) {
        RelativeLayout rightLayout = (RelativeLayout) findViewById(R.id.rl_right);
        rightLayout.setVisibility(View.VISIBLE);
        ImageView iv_right = (ImageView) findViewById(R.id.navi_right);
        TextView tv_right = (TextView) findViewById(R.id.navi_right_txt);
        iv_right.setVisibility(View.GONE);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(text);
    }

    /**
     * Keeps the current text and only attaches the listener.
     */
    public void setRightTxt(View.OnClickListener listener) {
        RelativeLayout rightLayout = (RelativeLayout) findViewById(R.id.rl_right);
        rightLayout.setVisibility(View.VISIBLE);
        ImageView iv_right = (ImageView) findViewById(R.id.navi_right);
        TextView tv_right = (TextView) findViewById(R.id.navi_right_txt);
        iv_right.setVisibility(View.GONE);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(listener);
    }

    /**
     * Puts the right slot into text mode as a side effect, then returns the text view for the
     * caller to customise.
     */
    public TextView getRightTxt() {
        RelativeLayout rightLayout = (RelativeLayout) findViewById(R.id.rl_right);
        rightLayout.setVisibility(View.VISIBLE);
        ImageView iv_right = (ImageView) findViewById(R.id.navi_right);
        TextView tv_right = (TextView) findViewById(R.id.navi_right_txt);
        iv_right.setVisibility(View.GONE);
        tv_right.setVisibility(View.VISIBLE);
        return tv_right;
    }


    public void hideInputKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The decor view's token covers the whole window, so this works whichever view has focus;
        // flag 0 asks for no special hide behaviour.
        inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

    }
}
