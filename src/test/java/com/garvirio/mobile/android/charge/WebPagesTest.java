/*
 * Opens WebViewActivity with different extras and checks what its WebView loads. Each test builds
 * the intent with web(), which names the page by the "webview" extra, and page() sets the activity
 * up and returns its WebView. The expected URL or page content is taken from the backend or from
 * the stored init result, so the assertions follow the backend's data rather than fixed addresses.
 */
package com.garvirio.mobile.android.charge;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.TestApp;
import com.garvirio.mobile.android.app.activity.WebViewActivity;
import com.garvirio.mobile.android.app.bean.InitBean;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.app.bean.QueryAdsForAppBean;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web pages: an ad's page, the user guide and the service terms.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Builds the activity and runs it through setup; the returned view is the one whose last
     * loaded URL the shadow records.
     */
    private static WebView page(Intent intent) {
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        return screen.findViewById(R.id.wv_show);
    }

    /**
     * Only the title extra is set here. The service-terms test passes nothing else, while the
     * other tests add adId or url themselves.
     */
    private static Intent web(String title) {
        return new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("webview", title);
    }

    @Test
    public void adPageIsLoadedFromTheBackend() {
        LoginBean user = TestApp.loginNewUser();
        QueryAdsForAppBean ads = TestApp.call(Fixtures.api().queryAdsForApp(HttpRetrofit.getRequestBody(
                PostStringData.queryAdsForApp(user.getUserId(), ""))));
        // Takes the first ad the backend lists for this user, so the list must not be empty.
        String adId = ads.getDataList().get(0).getAdId();

        WebView web = page(web("详情").putExtra("adId", adId));
        // The URL is loaded only after the ad request answers, so the test polls for it before
        // checking the reward dialog and the address.
        TestApp.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        // The first visit of the day earns coins; the reward dialog is titled with the task's name.
        assertEquals("浏览活动", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.common_sucess_title)).getText().toString());
        String url = TestApp.call(Fixtures.api().queryAd(HttpRetrofit.getRequestBody(
                PostStringData.queryAd(user.getUserId(), adId)))).getUrl();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void userGuideOpensThePortalPage() {
        TestApp.backend();
        WebView web = page(web("用车指南").putExtra("url", "/html/carGuide/index.html"));
        // Compares the HTML served at the loaded URL rather than the URL itself, so the test does
        // not depend on how the activity builds the address from the path.
        assertTrue(TestApp.fetch(shadowOf(web).getLastLoadedUrl()).contains("<h3>用车指南</h3>"));
    }

    @Test
    public void serviceTermsOpenTheStoredPage() {
        TestApp.backend();
        Application app = RuntimeEnvironment.getApplication();
        InitBean init = TestApp.call(Fixtures.api().init(HttpRetrofit.getRequestBody(PostStringData.init())));
        // Saves the backend's init result in preferences before the activity starts; the assertion
        // then expects exactly the terms address held in that result.
        SPUtils.setInitResult(app, init);
        // The drawer and the sign-up screen both pass this title.
        WebView web = page(web(app.getString(R.string.agreement)));
        assertEquals(init.getEcex_yhxy(), shadowOf(web).getLastLoadedUrl());
    }
}
