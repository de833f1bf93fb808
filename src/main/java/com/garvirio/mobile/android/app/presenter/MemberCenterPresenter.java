/*
 * Backs the member-centre screen with five independent server queries: VIP levels, the rights of
 * one level, the user's tasks, the daily sign-in, and the wallet. Each method builds its body with
 * PostStringData, sends it through the shared API service, and forwards the parsed bean to the
 * matching View method. The methods share only the Context and View given to the constructor, and
 * need no particular call order.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.bean.QueryUserVipRightListBean;
import com.garvirio.mobile.android.app.bean.QueryUserVipTaskListBean;
import com.garvirio.mobile.android.app.bean.QueryVipLevelListBean;
import com.garvirio.mobile.android.app.bean.UpdateDailySignBean;
import com.garvirio.mobile.android.app.contract.MemberCenterContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class MemberCenterPresenter implements MemberCenterContract.Presenter {
    Context context;
    MemberCenterContract.View view;

    public MemberCenterPresenter(Context context, MemberCenterContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryVipLevelList() {
        // The request body takes no arguments, so every call asks for the same list.
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.queryVipLevelList());
        HttpRetrofit.getApiService()
                .queryVipLevelList(body)
                .compose(SwitchSchedulers.<QueryVipLevelListBean>applySchedulers())
                .subscribe(new BaseObserver<QueryVipLevelListBean>(context, true) {
                    @Override
                    public void onSuccess(QueryVipLevelListBean queryVipLevelListBean) {
                        view.queryVipLevelListSucess(queryVipLevelListBean);
                    }
                });

    }

    @Override
    public void queryUserVipRightList(final String vipLevel, final String vipName) {
        // Only vipLevel goes to the server; vipName is kept locally.
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.queryUserVipRightList(vipLevel));
        HttpRetrofit.getApiService()
                .queryUserVipRightList(body)
                .compose(SwitchSchedulers.<QueryUserVipRightListBean>applySchedulers())
                .subscribe(new BaseObserver<QueryUserVipRightListBean>(context, false) {
                    @Override
                    public void onSuccess(QueryUserVipRightListBean queryUserVipRightListBean) {
                        // Handing both values back lets the view label the rights with the level
                        // it asked for, even though the response may not carry them.
                        view.queryUserVipRightListSucess(queryUserVipRightListBean, vipLevel, vipName);
                    }
                });
    }

    @Override
    public void queryUserVipTaskList(String userId) {
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.queryUserVipTaskList(userId));
        HttpRetrofit.getApiService()
                .queryUserVipTaskList(body)
                .compose(SwitchSchedulers.<QueryUserVipTaskListBean>applySchedulers())
                .subscribe(new BaseObserver<QueryUserVipTaskListBean>(context, true) {
                    @Override
                    public void onSuccess(QueryUserVipTaskListBean queryUserVipTaskListBean) {
                        view.queryUserVipTaskListSucess(queryUserVipTaskListBean);
                    }
                });

    }

    @Override
    public void updateDailySign(String userId) {
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.updateDailySign(userId));
        HttpRetrofit.getApiService()
                .updateDailySign(body)
                .compose(SwitchSchedulers.<UpdateDailySignBean>applySchedulers())
                .subscribe(new BaseObserver<UpdateDailySignBean>(context, true) {
                    @Override
                    public void onSuccess(UpdateDailySignBean updateDailySignBean) {
                        // The response bean is discarded; the view only learns that the sign-in
                        // succeeded.
                        view.updateDailySignSucess();
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage, String localizedMessage, UpdateDailySignBean entity) {
                        // The base failure handling runs first, then updateDailySignFail lets the
                        // view react, for example when sign-in cannot be completed.
                        super.onFailure(errorCode, errorMessage, localizedMessage, entity);
                        view.updateDailySignFail();
                    }
                });
    }

    @Override
    public void queryMyWallet(String userId) {
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.queryMyWallet(userId));
        HttpRetrofit.getApiService()
                .queryMyWallet(body)
                .compose(SwitchSchedulers.<MyWalletBean>applySchedulers())
                .subscribe(new BaseObserver<MyWalletBean>(context,true) {
                    @Override
                    public void onSuccess(MyWalletBean myWalletBean) {
                     // The wallet bean is passed through unchanged.
                     view.queryMyWalletSucess(myWalletBean);
                    }
                });
    }

    @Override
    public void start() {

    }
}
