/*
 * Fetches the list of charging stations near the user's current position and looks up a single
 * charging pile, passing each successful response to the view given at construction. Both requests
 * build a RequestBody through PostStringData and HttpRetrofit, then subscribe with a BaseObserver
 * bound to the stored context. A failed pile lookup with code 18 opens a dialog that offers to
 * open the wallet screen. Any other failure, and any failure of the station query, goes to
 * BaseObserver's own onFailure.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;
import android.content.Intent;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.activity.MyWalletActivity;
import com.garvirio.mobile.android.app.bean.ChargingStationListBean;
import com.garvirio.mobile.android.app.bean.ElePileBean;
import com.garvirio.mobile.android.app.contract.MyChargeContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.location.LocManager;
import com.garvirio.mobile.android.view.DialogUtils;

import okhttp3.RequestBody;

public class MyChargePresenter implements MyChargeContract.Presenter {

    MyChargeContract.View view;
    Context context;

    public MyChargePresenter(Context context, MyChargeContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryChargeList() {
        // City name and coordinates are read from the LocManager singleton at the moment of the
        // call, so the query uses whatever values it holds then; nothing here waits for a new
        // location.
        String cityName = LocManager.getInstance().getCityName();
        double myLatitude = LocManager.getInstance().getMyLatitude();
        double myLongitude = LocManager.getInstance().getMyLongitude();

        // Each coordinate becomes a string by concatenation with "", so a latitude of 31.2 is sent
        // as "31.2". Longitude is passed before latitude.
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.queryChargingStationList(
                cityName,myLongitude+"",myLatitude+""
        ));
        HttpRetrofit.getApiService().queryChargingStationList(body)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<ChargingStationListBean>(context,true) {
                    @Override
                    public void onSuccess(ChargingStationListBean chargingStationListBean) {
                        // Only success reaches the view. This observer has no onFailure override,
                        // so a failed station query never calls back into the view.
                        view.queryChargeListSucess(chargingStationListBean);
                    }
                });
    }

    @Override
    public void selectElePileInfo(String pileNo, String chargeMode) {
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.selectElePileInfo(
                pileNo, chargeMode
        ));
        HttpRetrofit.getApiService().selectElePileInfo(body)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<ElePileBean>(context,true) {
                    @Override
                    public void onSuccess(ElePileBean bean) {
                        view.selectElePileInfoSucess(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg, String detailMsg, ElePileBean data) {
                        // Code 18 is the only failure handled here. The dialog says the balance is
                        // under 20 and asks the user to recharge. Its confirm button starts
                        // MyWalletActivity from the stored context, and its cancel button does
                        // nothing.
                        if(code == 18) {
                            DialogUtils.showCustomDialog(context, "您的账户余额不足20元，请先充值！", "立即充值",
                                    (dialog, which) -> {
                                        Intent intent = new Intent(context, MyWalletActivity.class);
                                        context.startActivity(intent);
                                    }, "取消",
                                    (dialog, which) -> {
                                        //什么也不做
                                    }).show();
                        }else{
                            // Every other code goes to BaseObserver's default handling. That
                            // handler cannot reach this presenter's view, so the view gets no
                            // callback for these failures.
                            super.onFailure(code, msg, detailMsg, data);
                        }
                    }
                });
    }

    @Override
    public void start() {

    }


}
