/*
 * Loads one order's detail. queryOrderDetail posts the order id through PostStringData and
 * HttpRetrofit, and BaseObserver's onSuccess passes the OrderDetailBean to the view's
 * queryOrderDetail. Failures get BaseObserver's handling only.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.OrderDetailBean;
import com.garvirio.mobile.android.app.contract.TimeLeaseOrderDetailContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class TimeLeaseOrderDetailPresenter implements TimeLeaseOrderDetailContract.Presenter{
    Context context;

    TimeLeaseOrderDetailContract.View view;

    public TimeLeaseOrderDetailPresenter(Context context, TimeLeaseOrderDetailContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }

    /**
     *
     * @param orderId 订单ID
     */
    @Override
    public void queryOrderDetail(String orderId) {
        // Same request as TimeLeaseOrderEvaluatePresenter.queryOrderDetail; the view method shares
        // this method's name and is called only on success.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryOrderDetail(orderId));
        HttpRetrofit.getApiService().queryOrderDetail(requestBody).compose(SwitchSchedulers.<OrderDetailBean>applySchedulers()).subscribe(new BaseObserver<OrderDetailBean>(context, true) {
            @Override
            public void onSuccess(OrderDetailBean s) {
                view.queryOrderDetail(s);
            }

            
        });
    }
}
