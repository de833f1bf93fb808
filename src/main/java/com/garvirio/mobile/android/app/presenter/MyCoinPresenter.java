/*
 * Loads one page of a user's credit record list and, separately, the user's wallet summary,
 * handing each successful response to the view. Each method builds its body with PostStringData,
 * posts it through the HttpRetrofit API service, and overrides only onSuccess, so failures use
 * BaseObserver's default handling. The two requests share nothing but the context and view kept
 * from the constructor.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.ExchangeRecordBean;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.contract.MyCoinContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class MyCoinPresenter implements MyCoinContract.Presenter {

    MyCoinContract.View view;
    Context context;

    public MyCoinPresenter(Context context,MyCoinContract.View view) {
        this.context = context;
        this.view = view;
    }
    @Override
    public void queryCreditListByUserId(String userId,String pageType, int pageNo) {
        // pageType and pageNo are forwarded unchanged. This presenter does not track pages, so the
        // caller must decide which page to ask for next.
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.queryCreditListByUserId(
                userId,pageType,pageNo
        ));
        HttpRetrofit.getApiService().queryCreditListByUserId(body)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<ExchangeRecordBean>(context,true) {
                    @Override
                    public void onSuccess(ExchangeRecordBean bean) {
                        // The credit list result goes to queryCreditCashListSucess, which is the
                        // view callback this request is paired with.
                        view.queryCreditCashListSucess(bean);
                    }
                });
    }

    @Override
    public void queryMyWallet(String userId) {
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
    public void start() {

    }


}
