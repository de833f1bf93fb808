/*
 * Loads one page of ticket varieties filtered by type and class ids and passes the parsed list to
 * the view. ExchangeGoodsCouponPresenter makes the same request with the same arguments and flag.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.QueryTicketVarietyListBean;
import com.garvirio.mobile.android.app.contract.ExchangeCouponContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class ExchangeCouponPresenter implements ExchangeCouponContract.Presenter {

    @Override
    public void start() {

    }

    ExchangeCouponContract.View view;
    Context context;

    public ExchangeCouponPresenter(Context context,ExchangeCouponContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryTicketVarietyList(String typeId, String classId, int pageNo) {
        // pageNo goes to the builder unchanged. Its starting value and bounds are left to the
        // caller.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.queryTicketVarietyList(typeId,classId,pageNo));
        HttpRetrofit.getApiService().queryTicketVarietyList(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<QueryTicketVarietyListBean>(context,false){
            @Override
            public void onSuccess(QueryTicketVarietyListBean bean) {
                view.queryTicketVarietyListSucess(bean);
            }
        });
    }

}
