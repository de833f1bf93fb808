/*
 * Handles the requests of one charging session: look up a pile, start it, stop it, and fetch the
 * charge order detail. Each request hands its result to the matching view callback. No identifiers
 * are stored between calls and no call order is enforced. The caller must keep the pile serial,
 * pile id and order number and pass them back in, and must decide when each request is sent.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.ChargeOrderDetailBean;
import com.garvirio.mobile.android.app.bean.ChargeStartBean;
import com.garvirio.mobile.android.app.bean.ElePileBean;
import com.garvirio.mobile.android.app.bean.UpdateStopPileBean;
import com.garvirio.mobile.android.app.contract.PrepareChargeContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class PrepareChargePresenter implements PrepareChargeContract.Presenter {

    PrepareChargeContract.View view;
    Context context;

    public PrepareChargePresenter(Context context,PrepareChargeContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void selectElePileInfo(String pileNo, String chargeMode) {
        // Unlike the same lookup in MyChargePresenter, this observer is built with false and has
        // no code 18 dialog, so every failure goes to BaseObserver's default handling.
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.selectElePileInfo(
                pileNo,chargeMode
        ));
        HttpRetrofit.getApiService().selectElePileInfo(body)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<ElePileBean>(context,false) {
                    @Override
                    public void onSuccess(ElePileBean bean) {
                        view.selectElePileInfoSucess(bean);
                    }
                });
    }

    @Override
    public void updateStartPile(String pileSn,String pileId, String userId, String chargeMode) {
        // The parameters run pileSn, pileId, userId, chargeMode and are forwarded in that order.
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.updateStartPile(
                pileSn, pileId, userId, chargeMode
        ));
        HttpRetrofit.getApiService().updateStartPile(body)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<ChargeStartBean>(context,true) {
                    @Override
                    public void onSuccess(ChargeStartBean bean) {
                        view.updateStartPileSucess(bean);
                    }
                });
    }

    @Override
    public void updateStopPile(String orderNo, String pileId,String pileSn, String userId) {
        // Here pileId comes before pileSn, the reverse of updateStartPile. Swapping the arguments
        // when copying a call between the two sends the wrong values without any compile error,
        // because both are strings.
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.updateStopPile(
                orderNo,pileId,pileSn,userId
        ));
        HttpRetrofit.getApiService().updateStopPile(body)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<UpdateStopPileBean>(context,true) {
                    @Override
                    public void onSuccess(UpdateStopPileBean bean) {
                        view.updateStopPileSucess(bean);
                    }
                });
    }

    @Override
    public void queryChargeOrderDetail(String orderSn) {
        // The order is identified only by orderSn; no user or pile id is sent with it.
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.queryChargeOrderDetail(
                orderSn
        ));
        HttpRetrofit.getApiService().queryChargeOrderDetail(body)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<ChargeOrderDetailBean>(context,true) {
                    @Override
                    public void onSuccess(ChargeOrderDetailBean bean) {
                        // The detail response goes straight to the view. Failures stay with
                        // BaseObserver and produce no view callback.
                        view.queryChargeOrderDetailSucess(bean);
                    }
                });
    }

    @Override
    public void start() {

    }


}
