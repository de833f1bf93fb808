/*
 * Loads the user's invoice list from the server and passes the parsed result to the view. The
 * request body is built from userId and flowType and sent through the shared API service.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.GetInvoiceListBean;
import com.garvirio.mobile.android.app.contract.InvoiceHistoryContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class InvoiceHistoryPresenter implements InvoiceHistoryContract.Presenter {
    Context context;
    InvoiceHistoryContract.View view;

    public InvoiceHistoryPresenter(Context context,InvoiceHistoryContract.View view){
        this.context=context;
        this.view=view;
    }

    @Override
    public void getInvoiceList(String userId,int flowType) {
        RequestBody body = HttpRetrofit.getRequestBody(
                PostStringData.getInvoiceList(
                        userId,
                        flowType));
        HttpRetrofit.getApiService()
                .getInvoiceList(body)
                .compose(SwitchSchedulers.<GetInvoiceListBean>applySchedulers())
                .subscribe(new BaseObserver<GetInvoiceListBean>(context, false) {
                    @Override
                    public void onSuccess(GetInvoiceListBean getInvoiceListBean) {
                        // Only success reaches the view; failures are left to BaseObserver's own
                        // handling.
                        view.getInvoiceListSucess(getInvoiceListBean);
                    }
                });
    }


    @Override
    public void start() {

    }
}
