/*
 * Drives the deposit and payment screen: it starts a payment, submits a deposit, and reads the
 * user's credit score and wallet. Every method builds a body through PostStringData, posts it via
 * the shared API service with schedulers switched, and forwards the parsed bean to one view
 * callback. No method overrides failure handling, so errors go only to BaseObserver's defaults and
 * the view hears nothing. The calls share no state beyond the context and view, so they can be
 * made in any order.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.bean.PayCostBean;
import com.garvirio.mobile.android.app.bean.QueryUserZhimaScoreBean;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.app.contract.CashPledgeContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class CashPledgePresenter implements CashPledgeContract.Presenter {

    Context context;
    CashPledgeContract.View view;

    public CashPledgePresenter(Context context, CashPledgeContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }

    /**
     * 支付
     * @param orderNo
     * @param money
     * @param type
     * @param body
     * @param title
     */
    @Override
    public void startPayment(String orderNo, String money, String type, String body, String title) {

        // All five arguments go into the body unchanged and the reply is parsed as
        // WeiXinPayCostBean.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.startPayment(orderNo, money, type, body, title));
        HttpRetrofit.getApiService().startPayment(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<WeiXinPayCostBean>(context, true) {
            @Override
            public void onSuccess(WeiXinPayCostBean response) {
                view.startPaymentSucess(response);
            }
        });
    }

    /**
     * 支付
     * @param depositType
     * @param amount
     * @param flag 原样回传给视图
     */
    @Override
    public void submitDeposit(String depositType, String amount, String flag) {
        // Only depositType and amount reach the server; flag stays local and is captured by the
        // observer, so the view can tell which submission a PayCostBean answers.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.submitDeposit(depositType,  amount));
        HttpRetrofit.getApiService().submitDeposit(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<PayCostBean>(context, true) {
            @Override
            public void onSuccess(PayCostBean response) {
                view.submitDepositSucess(response,flag);
            }
        });
    }


    /**
     * 查看用户芝麻信用
     */
    @Override
    public void queryUserZhimaScore(String userId) {
        // The user id is supplied by the caller here, whereas CarShopPresenter reads it from
        // preferences.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryUserZhimaScore(userId));
        HttpRetrofit.getApiService().queryUserZhimaScore(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<QueryUserZhimaScoreBean>(context, true) {
            @Override
            public void onSuccess(QueryUserZhimaScoreBean response) {
                view.queryUserZhimaScoreSucess(response);
            }
        });
    }

    /**
     * 我的钱包
     */
    @Override
    public void queryMyWallet(String userId) {
        // Like the score lookup, the wallet call takes the user id from its caller and passes the
        // MyWalletBean to the view as is.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryMyWallet(userId));
        HttpRetrofit.getApiService().queryMyWallet(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<MyWalletBean>(context, true) {
            @Override
            public void onSuccess(MyWalletBean response) {
                view.queryMyWalletSucess(response);
            }
        });
    }

}
