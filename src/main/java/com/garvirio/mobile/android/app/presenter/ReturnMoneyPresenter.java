/*
 * Submits a deposit refund application for an order and gives the result bean to the view on
 * success. The observer overrides failure handling. When the server returns one exact message, it
 * opens a dialog that can go to the order list. Every other failure goes to BaseObserver's default
 * handling.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;
import android.content.Intent;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.activity.MyOrderActivity;
import com.garvirio.mobile.android.app.bean.UpdateReturnDepositApplyBean;
import com.garvirio.mobile.android.app.contract.ReturnMoneyContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.view.DialogUtils;

import okhttp3.RequestBody;

public class ReturnMoneyPresenter implements ReturnMoneyContract.Presenter {
    Context context;
    ReturnMoneyContract.View view;

    public ReturnMoneyPresenter(Context context, ReturnMoneyContract.View view) {
        this.context = context;
        this.view = view;
    }


    @Override
    public void updateReturnDepositApply(String orderId, String jsonStr) {
        // orderId and jsonStr are handed to PostStringData unchanged; the caller decides the
        // format of jsonStr.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.updateReturnDepositApply(orderId, jsonStr));
        HttpRetrofit.getApiService()
                .updateReturnDepositApply(requestBody)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<UpdateReturnDepositApplyBean>(context, true) {
                    @Override
                    public void onSuccess(UpdateReturnDepositApplyBean bean) {
                        view.updateReturnDepositApplySucess(bean);
                    }

                    @Override
                    public void onFailure(int retCode, String retMsg, String content, UpdateReturnDepositApplyBean bean) {
                        // The match is on the exact message text, not on retCode. If the server's
                        // wording changes, this case falls through to the default handler.
                        if ("您有未支付订单，请付款后再申请退还押金！".equals(retMsg)) {
                            // The pay button opens MyOrderActivity from the presenter's context;
                            // the cancel button's listener is empty.
                            DialogUtils.showCustomDialog(context, retMsg, "去支付",
                                    (dialog, which) -> {
                                        Intent intent = new Intent(context, MyOrderActivity.class);
                                        context.startActivity(intent);
                                    }, "取消",
                                    (dialog, which) -> {
                                    }).show();
                        } else {
                            // Only this branch reaches the base handler, so the special message is
                            // not also reported the default way.
                            super.onFailure(retCode, retMsg, content, bean);
                        }
                    }
                });
    }

    @Override
    public void start() {

    }
}
