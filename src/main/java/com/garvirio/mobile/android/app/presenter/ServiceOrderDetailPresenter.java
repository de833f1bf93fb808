/*
 * Fetches one charge bill's detail. queryMyChargeBill posts the bill id through PostStringData and
 * HttpRetrofit, and BaseObserver's onSuccess passes the ServiceCostDetailBean to the view.
 * Failures are left to BaseObserver, so the view only hears of success.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.ServiceCostDetailBean;
import com.garvirio.mobile.android.app.contract.ServiceOrderDetailContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class ServiceOrderDetailPresenter implements ServiceOrderDetailContract.Presenter{
    Context context;

    ServiceOrderDetailContract.View view;

    public ServiceOrderDetailPresenter(Context context, ServiceOrderDetailContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }

    /**
     * 查询车费详情
     * @param billId
     */
    @Override
    public void queryMyChargeBill(String billId) {
        // The view callback has the same name as this method and receives the bean only after a
        // successful reply; the bill id is not echoed back with it.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryMyChargeBill(billId));
        HttpRetrofit.getApiService().queryMyChargeBill(requestBody).compose(SwitchSchedulers.<ServiceCostDetailBean>applySchedulers()).subscribe(new BaseObserver<ServiceCostDetailBean>(context, true) {
            @Override
            public void onSuccess(ServiceCostDetailBean value) {
                view.queryMyChargeBill(value);
            }
        });
    }
}
