/*
 * Sends a request that marks a pre-deposit return application and tells the view when it succeeds.
 * The one call builds its body from the application number through PostStringData, posts it via
 * the shared API service with the scheduler switch applied, and leaves failures to BaseObserver.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.DepositInfo;
import com.garvirio.mobile.android.app.contract.AdvanceDepositContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class AdvanceDepositPresenter implements AdvanceDepositContract.Presenter {

    Context mContext;
    AdvanceDepositContract.View mView;

    public AdvanceDepositPresenter(Context context, AdvanceDepositContract.View view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void updateReturnPreDepositApply(String applyNo) {
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.updateReturnPreDepositApply(applyNo));
        // Only success reaches the view, and it carries no data; the parsed DepositInfo is
        // dropped.
        HttpRetrofit.getApiService().updateReturnPreDepositApply(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<DepositInfo>(mContext, true) {
            @Override
            public void onSuccess(DepositInfo response) {
                mView.onSuccess();
            }

            // This override only calls the default handling, so the view gets no failure callback.
            @Override
            public void onFailure(int code, String msg, String err, DepositInfo response) {
                super.onFailure(code, msg, err, response);
            }
        });
    }
}
