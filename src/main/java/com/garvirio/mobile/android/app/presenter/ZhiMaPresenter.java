/*
 * Sends an identity parameter, real name and user id to the zhimaAuthInfoAuthorize endpoint and
 * passes the parsed ZhimaAuthInfoAuthorizeBean to the view. Only the success path is handled here,
 * and this class makes no view call when the request fails.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.ZhimaAuthInfoAuthorizeBean;
import com.garvirio.mobile.android.app.contract.ZhiMaContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class ZhiMaPresenter implements ZhiMaContract.Presenter {

    ZhiMaContract.View view;
    Context context;

    public ZhiMaPresenter(Context context, ZhiMaContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void zhimaAuthInfoAuthorize(String identityParam, String realName, String userId) {
        // The three arguments go into the body unchanged and in this order; none is checked for
        // null or empty before sending.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.zhimaAuthInfoAuthorize(identityParam, realName, userId));
        HttpRetrofit.getApiService().zhimaAuthInfoAuthorize(requestBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<ZhimaAuthInfoAuthorizeBean>(context, true) {
                    @Override
                    public void onSuccess(ZhimaAuthInfoAuthorizeBean result) {
                        view.zhimaAuthInfoAuthorizeSucess(result);
                    }
                });
    }

    @Override
    public void start() {

    }
}
