/*
 * Backs the order evaluation screen with two independent requests: loading the order detail and
 * adding a comment with a star score. Both build a RequestBody from PostStringData and call
 * HttpRetrofit's service. Both forward the reply bean from onSuccess to one view callback. Nothing
 * orders the two calls, and failures stay with BaseObserver.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.AddCommentBean;
import com.garvirio.mobile.android.app.bean.OrderDetailBean;
import com.garvirio.mobile.android.app.contract.TimeLeaseOrderEvaluateContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class TimeLeaseOrderEvaluatePresenter implements TimeLeaseOrderEvaluateContract.Presenter{
    Context context;

    TimeLeaseOrderEvaluateContract.View view;

    public TimeLeaseOrderEvaluatePresenter(Context context, TimeLeaseOrderEvaluateContract.View view) {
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
        // Same body, observer and callback as TimeLeaseOrderDetailPresenter.queryOrderDetail.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryOrderDetail(orderId));
        HttpRetrofit.getApiService().queryOrderDetail(requestBody).compose(SwitchSchedulers.<OrderDetailBean>applySchedulers()).subscribe(new BaseObserver<OrderDetailBean>(context, true) {
            @Override
            public void onSuccess(OrderDetailBean s) {
                view.queryOrderDetail(s);
            }

            
        });
    }

    /**
     *  添加订单业主评价
     * @param orderId 订单ID
     * @param comments 评价内容
     * @param score 星评
     */
    @Override
    public void addComment(String orderId, String comments, String score) {
        // score is sent as the string given, with no range check here. comments is likewise passed
        // unchanged, and the AddCommentBean reaches addCommentSucess only on success.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.addComment(orderId,comments,score));
        HttpRetrofit.getApiService().addComment(requestBody).compose(SwitchSchedulers.<AddCommentBean>applySchedulers()).subscribe(new BaseObserver<AddCommentBean>(context, true) {
            @Override
            public void onSuccess(AddCommentBean s) {
                view.addCommentSucess(s);
            }

            
        });
    }
}
