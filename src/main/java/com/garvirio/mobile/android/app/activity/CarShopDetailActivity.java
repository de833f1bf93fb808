/*
 * Shows a web page for one vehicle type. It takes vehicleTypeId from the intent and the login
 * fields and base page address from SPUtils, joins them into a query string, and loads that in a
 * WebView with caching turned off. The activity itself is exposed to page script as "ECheYiXing",
 * so the page can call the four @JavascriptInterface methods to share a link, start navigation to
 * a shop, close the screen, or go to login.
 */
package com.garvirio.mobile.android.app.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.contract.CarShopDetailContract;
import com.garvirio.mobile.android.app.presenter.CarShopDetailPresenter;
import com.garvirio.mobile.android.location.LocManager;
import com.garvirio.mobile.android.mvp.base.BaseWebActivity;
import com.garvirio.mobile.android.util.SPUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class CarShopDetailActivity extends BaseWebActivity<CarShopDetailContract.Presenter> implements CarShopDetailContract.View {

    String url;

    WebView webView;
    String token;
    String userId;
    String userName;
    String phone;
    String shopDetailHtml;
    CarShopDetailPresenter presenter;

    String vehicleTypeId;

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_car_shop_detail;
    }

    /**
     * Builds a CarShopDetailPresenter only when the argument is null; navToShop calls through the
     * field.
     */
    @Override
    public void setPresenter(CarShopDetailContract.Presenter carShopDetailPresenter) {
        if (carShopDetailPresenter==null){
            presenter=new CarShopDetailPresenter(this,this);
        }
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void initView() {


        // If the extra is missing, vehicleTypeId stays null, and string concatenation then puts
        // the text "null" into the URL.
        if (getIntent()!=null){
            vehicleTypeId=getIntent().getStringExtra("vehicleTypeId");
        }

        userId= SPUtils.getStringParam(this,"loginResult","userId","");
        userName= SPUtils.getStringParam(this,"loginResult","realName","");
        token=SPUtils.getStringParam(this,"loginResult","token","");
        phone= SPUtils.getStringParam(this,"loginResult","mobile","");
        shopDetailHtml= SPUtils.getStringParam(this,"init","shopDetailHtml","");
        // NO_PADDING | NO_WRAP: no trailing '=' and no line breaks, so the encoded name is one
        // unbroken token. getBytes uses the platform default charset.
        String encoded= Base64.encodeToString(userName.getBytes(),Base64.NO_PADDING | Base64.NO_WRAP);
        // Base64 output can contain '+' and '/', which Uri.encode turns into %2B and %2F so they
        // pass through the query string unchanged.
        userName=Uri.encode(encoded);
        // Parameters go in the order token, vehicleGoodsId, userId, userName, phone; only userName
        // is encoded above. The trailing '#' adds an empty fragment.
        url=shopDetailHtml+"?token="+token+"&vehicleGoodsId="+vehicleTypeId+"&userId="+userId+"&userName="+userName+"&phone="+phone+"#";
        webView=initWebView(R.id.weblayout);
        // Loads the page from the network each time instead of from the WebView cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Page script sees this activity under that name. On newer platform versions only methods
        // marked @JavascriptInterface can be called from it.
        webView.addJavascriptInterface(this,"ECheYiXing");
        webView.loadUrl(url);

    }

    /**
     * Shows each share outcome as a toast; onStart does nothing.
     */
    UMShareListener umShareListener=new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            BToast.showToast(CarShopDetailActivity.this,"分享成功了");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            // Shows the error message from the share library as it is.
            BToast.showToast(CarShopDetailActivity.this, throwable.getMessage());

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            BToast.showToast(CarShopDetailActivity.this, "取消");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };


    @Override
    protected void setListener() {

    }

    /**
     * str is used as the address of the web link shared to WeChat.
     */
    @JavascriptInterface
    public void shareView(String str) {
        // The page calls on the WebView's thread; the share runs on the UI thread, as InviteActivity shares.
        runOnUiThread(() -> new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(new UMWeb(str)).setCallback(umShareListener).share());
    }

    @JavascriptInterface
    public void navToShop(final double shopLatitude, final double shopLongitude, final String shopName) {

        // Combines the device's current position and address from the LocManager singleton with
        // the shop position and name the page passes in.
        presenter.nav(LocManager.getInstance().getMyLatitude(),LocManager.getInstance().getMyLongitude(),shopLatitude,shopLongitude, LocManager.getInstance().getAddress(),shopName);

    }

    @JavascriptInterface
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void goBack() {

            finish();

    }

    @JavascriptInterface
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void login() {

        // Finishes first so that this page is not left behind the login screen.
        finish();
        Intent intentLoginActivity=new Intent(this, LoginActivity.class);
        startActivity(intentLoginActivity);
    }
}
