/*
 * Loads a user's wallet and submits a deposit return request, passing results to the view. The
 * deposit call sends its type argument to the server and also hands it back with the success
 * callback. Its failure handler compares the server message as text: one specific unpaid-order
 * message opens a dialog that leads to MyOrderActivity. Any other message goes to BaseObserver's
 * default handling.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;
import android.content.Intent;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.activity.MyOrderActivity;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.bean.UpdateReturnDepositApplyBean;
import com.garvirio.mobile.android.app.contract.MyWalletContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.view.DialogUtils;

import okhttp3.RequestBody;

public class MyWalletPresenter implements MyWalletContract.Presenter {

    MyWalletContract.View view;
    Context context;

    public MyWalletPresenter(Context context,MyWalletContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryMyWallet(String userId) {
        // userId is the only value sent for the wallet query.
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.queryMyWallet(
                userId
        ));
        HttpRetrofit.getApiService().queryMyWallet(body)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<MyWalletBean>(context,true) {
                    @Override
                    public void onSuccess(MyWalletBean bean) {
                        view.queryMyWalletSucess(bean);
                    }
                });
    }

    @Override
    public void updateReturnDepositApply(String userId, String type) {
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.updateReturnDepositApply(
                userId,type
        ));
        HttpRetrofit.getApiService().updateReturnDepositApply(body)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<UpdateReturnDepositApplyBean>(context,true) {
                    @Override
                    public void onSuccess(UpdateReturnDepositApplyBean bean) {
                        // type is captured by the anonymous observer, so the view receives exactly
                        // the value the caller passed with this request, even if several requests
                        // are in flight.
                        view.updateReturnDepositApplySucess(bean,type);
                    }

                    @Override
                    public void onFailure(int code, String msg, String detailMsg, UpdateReturnDepositApplyBean data) {
                        // This is an exact string comparison on msg, so any change in the server's
                        // wording or punctuation skips the dialog and takes the default path.
                        // Calling equals on the literal means a null msg simply fails the match.
                        if("您有未支付订单，请付款后再申请退还押金！".equals(msg)){
                            // The server's own msg is reused as the dialog text. The confirm
                            // button starts MyOrderActivity from the stored context, and cancel
                            // does nothing.
                            DialogUtils.showCustomDialog(context, msg, "去支付",
                                    (dialog, which) -> {
                                        Intent intent = new Intent(context, MyOrderActivity.class);
                                        context.startActivity(intent);
                                    }, "取消",
                                    (dialog, which) -> {
                                        //什么也不做
                                    }).show();
                        }else{
                            // All other failures go to BaseObserver's handling, and
                            // updateReturnDepositApplySucess is not called.
                            super.onFailure(code, msg, detailMsg, data);
                        }
                    }
                });
    }

    @Override
    public void start() {

    }


}
