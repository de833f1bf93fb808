/*
 * Loads the user's time-lease orders page by page: queryMyOrderList posts the request and passes
 * the TimeLeaseOrderListBean to the view on success.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.TimeLeaseOrderListBean;
import com.garvirio.mobile.android.app.contract.TimeLeaseInvoiceContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class TimeLeaseInvoicePresenter implements TimeLeaseInvoiceContract.Presenter{
    Context context;

    TimeLeaseInvoiceContract.View view;

    public TimeLeaseInvoicePresenter(Context context, TimeLeaseInvoiceContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }

    /**
     * 查询我的全部的订单列表
     * @param userId
     * @param index
     */
    @Override
    public void queryMyOrderList(String userId, final int index) {
        // Only userId and index come from the caller; the string "1" and the number 20 are fixed
        // for every call from this presenter. index is not echoed back to the view, so the view
        // must remember which page it requested.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryMyOrderList(userId,"1",index,20));
        HttpRetrofit.getApiService().queryMyOrderList(requestBody).compose(SwitchSchedulers.<TimeLeaseOrderListBean>applySchedulers()).subscribe(new BaseObserver<TimeLeaseOrderListBean>(context, false) {
            @Override
            public void onSuccess(TimeLeaseOrderListBean s) {
                view.queryMyOrderListSucess(s);
            }
        });
    }
}
