/*
 * Fetches one ad's details and hands the AdDetailBean to the view through queryAdDetailSucess. The
 * user id is not a parameter but is read from shared preferences on each call, so the request
 * carries whatever user id is stored at that moment.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.AdDetailBean;
import com.garvirio.mobile.android.app.contract.WebViewContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.util.SPUtils;

import okhttp3.RequestBody;

public class WebViewPresenter implements WebViewContract.Presenter {

    Context context;
    WebViewContract.View view;

    public WebViewPresenter(Context context, WebViewContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryAdDetail(String adId) {
        // Reads key userId from the loginResult preferences; when nothing is stored, the empty
        // default is sent as the user id and the request still goes out.
        String userId = SPUtils.getStringParam(context, "loginResult", "userId", "");
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryAd(userId, adId));
        HttpRetrofit.getApiService().queryAd(requestBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<AdDetailBean>(context, true) {
                    @Override
                    public void onSuccess(AdDetailBean result) {
                        view.queryAdDetailSucess(result);
                    }
                });
    }

    @Override
    public void start() {

    }

}
