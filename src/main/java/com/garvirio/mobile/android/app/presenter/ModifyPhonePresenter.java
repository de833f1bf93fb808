/*
 * Changes the account's mobile number in two server calls: queryAuthCode sends a verification code
 * to a number, and modifyMobile submits the new number together with that code. No input is
 * checked locally, so empty values reach the server. Each success goes to the View.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.AuthCodeBean;
import com.garvirio.mobile.android.app.bean.UpdateUserInfoBean;
import com.garvirio.mobile.android.app.contract.ModifyPhoneContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class ModifyPhonePresenter implements ModifyPhoneContract.Presenter {
    Context context;
    ModifyPhoneContract.View view;

    public ModifyPhonePresenter(Context context, ModifyPhoneContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryAuthCode(String mobile) {
        // Unlike the password flow's queryAuthCode, this one skips the empty and 11-character
        // checks.
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.queryAuthCode(mobile));
        HttpRetrofit.getApiService()
                .queryAuthCode(body)
                .compose(SwitchSchedulers.<AuthCodeBean>applySchedulers())
                .subscribe(new BaseObserver<AuthCodeBean>(context, true) {
                    @Override
                    public void onSuccess(AuthCodeBean authCodeBean) {
                        view.queryAuthCodeSucess(authCodeBean);
                    }
                });
    }

    @Override
    public void modifyMobile(String userId, String mobile, String authCode,String old) {
        // old is passed as the fourth argument and the others by position, so the order must match
        // PostStringData.modifyMobile.
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.modifyMobile(userId,
                mobile,
                authCode,old));
        HttpRetrofit.getApiService()
                .modifyMobile(body)
                .compose(SwitchSchedulers.<UpdateUserInfoBean>applySchedulers())
                .subscribe(new BaseObserver<UpdateUserInfoBean>(context, true) {
                    @Override
                    public void onSuccess(UpdateUserInfoBean updateUserInfoBean) {
                        view.modifyMobileSucess(updateUserInfoBean);
                    }
                });

    }


    @Override
    public void start() {
    }
}
