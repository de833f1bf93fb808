/*
 * Sends the reason a user chose when applying for a deposit refund and passes the response bean to
 * the view on success. Only the success callback is overridden. Failures get BaseObserver's
 * default handling and the view is not told of them. start is empty.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.InsertReturnDepositApplyReasonBean;
import com.garvirio.mobile.android.app.contract.ReturnSuggestionContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class ReturnSuggestionPresenter implements ReturnSuggestionContract.Presenter {
    Context context;
    ReturnSuggestionContract.View view;

    public ReturnSuggestionPresenter(Context context, ReturnSuggestionContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void insertReturnDepositApplyReason(String orderId, String reasonId, String reasonName) {
        // The reason goes to PostStringData unchanged, both as an id and as a display name.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.insertReturnDepositApplyReason(orderId, reasonId, reasonName));
        HttpRetrofit.getApiService()
                .insertReturnDepositApplyReason(requestBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<InsertReturnDepositApplyReasonBean>(context, true) {
                    @Override
                    public void onSuccess(InsertReturnDepositApplyReasonBean bean) {
                        view.insertReturnDepositApplyReasonSucess(bean);
                    }
                });
    }

    @Override
    public void start() {

    }
}
