/*
 * Loads a page of the user's charge bills: queryMyChargeBillList posts userId, status and index,
 * and hands the ServiceCostBean to the view on success.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.ServiceCostBean;
import com.garvirio.mobile.android.app.contract.ServiceOrderContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class ServiceOrderPresenter implements ServiceOrderContract.Presenter{
    Context context;

    ServiceOrderContract.View view;

    public ServiceOrderPresenter(Context context, ServiceOrderContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }

    /**
     * 查询我的账单列表
     * @param userId
     * @param status
     * @param index
     */
    @Override
    public void queryMyChargeBillList(String userId, String status, final int index) {
        // index goes only into the request body; the callback does not use it, so the view must
        // track which page it asked for. The observer is built with false, unlike the bill detail
        // and payment calls, which pass true.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryMyChargeBillList(userId, status, index));
        HttpRetrofit.getApiService().queryMyChargeBillList(requestBody).compose(SwitchSchedulers.<ServiceCostBean>applySchedulers()).subscribe(new BaseObserver<ServiceCostBean>(context, false) {
            @Override
            public void onSuccess(ServiceCostBean value) {
                view.queryMyChargeBillListSucess(value);
            }
        });
    }
}
