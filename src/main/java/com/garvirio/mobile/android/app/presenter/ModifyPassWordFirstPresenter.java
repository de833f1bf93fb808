/*
 * Requests a verification code for a mobile number on the first step of changing the password. The
 * number is checked locally first, and only a non-empty, 11-character value reaches the server.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.android.httplib.BToast;
import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.AuthCodeBean;
import com.garvirio.mobile.android.app.contract.ModifyPassWordFirstContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class ModifyPassWordFirstPresenter implements ModifyPassWordFirstContract.Presenter {
    Context context;
    ModifyPassWordFirstContract.View view;

    public ModifyPassWordFirstPresenter(Context context, ModifyPassWordFirstContract.View view) {
        this.context = context;
        this.view = view;

    }

    @Override
    public void queryAuthCode(String mobile) {
        // An empty or null number shows the phone_not_empty toast and sends nothing.
        if (TextUtils.isEmpty(mobile)){
            BToast.showToast(context, R.string.phone_not_empty);
        }else {
            // Only the length is checked, not whether the characters are digits. For example, a
            // 10-digit number shows phone_format_error, while any 11 characters are sent.
            if (mobile.length()==11){
                RequestBody body= HttpRetrofit.getRequestBody(PostStringData.queryAuthCode(mobile));
                HttpRetrofit.getApiService()
                        .queryAuthCode(body)
                        .compose(SwitchSchedulers.<AuthCodeBean>applySchedulers())
                        .subscribe(new BaseObserver<AuthCodeBean>(context,true) {
                            @Override
                            public void onSuccess(AuthCodeBean authCodeBean) {
                                // The bean goes to the view, which handles whatever the next step
                                // is.
                                view.queryAuthCodeSucess(authCodeBean);
                            }
                        });
            }else {
                BToast.showToast(context, R.string.phone_format_error);
            }
        }
    }

    @Override
    public void start() {

    }
}
