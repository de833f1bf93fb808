/*
 * Validates a mobile number and requests a verification code for it, passing the parsed response
 * to the view. An empty number or one of the wrong length shows a toast and sends no request.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.android.httplib.BToast;
import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.AuthCodeBean;
import com.garvirio.mobile.android.app.contract.GetCodeContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class GetCodePresenter implements GetCodeContract.Presenter {

    @Override
    public void start() {

    }

    GetCodeContract.View view;
    Context context;


    /**
     * The constructor takes (view, context), the reverse of most presenters here.
     */
    public GetCodePresenter(GetCodeContract.View view,Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void queryAuthCode(String mobile) {
        if (TextUtils.isEmpty(mobile)){
            BToast.showToast(context, R.string.phone_not_empty);
        }else if (mobile.length() != 11){
            BToast.showToast(context, R.string.phone_format_error);
        }else {
            // Runs only after both checks pass. The number is passed to the builder exactly as
            // typed.
            RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryAuthCode(mobile));
            HttpRetrofit.getApiService().queryAuthCode(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<AuthCodeBean>(context,true) {
                @Override
                public void onSuccess(AuthCodeBean bean) {
                    view.queryAuthCodeSucess(bean);
                }
            });
        }

    }
}
