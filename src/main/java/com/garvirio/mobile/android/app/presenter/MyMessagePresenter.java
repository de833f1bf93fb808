/*
 * Pages through a user's message list and deletes single messages, reporting each successful
 * response to the view. The list query builds its BaseObserver with false as the second argument,
 * while deletion passes true; that flag is the only difference between the two subscriptions.
 * Neither request overrides onFailure, so errors never reach the view.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.DeleteMyMsgBean;
import com.garvirio.mobile.android.app.bean.MyMsgListBean;
import com.garvirio.mobile.android.app.contract.MyMessageContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

public class MyMessagePresenter implements MyMessageContract.Presenter {

    MyMessageContract.View view;
    Context context;

    public MyMessagePresenter(Context context,MyMessageContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void queryMsgList(String userId, int pageNo) {
        // pageNo is forwarded exactly as given. The caller keeps track of which page comes next
        // and of merging pages.
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.queryMsgList(
                userId,pageNo
        ));
        HttpRetrofit.getApiService().queryMsgList(body)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<MyMsgListBean>(context,false) {
                    @Override
                    public void onSuccess(MyMsgListBean bean) {
                        view.queryMsgListSucess(bean);
                    }
                });
    }

    @Override
    public void deleteMyMsg(String msgId) {
        RequestBody body = HttpRetrofit.getRequestBody(PostStringData.deleteMyMsg(
                msgId
        ));
        HttpRetrofit.getApiService().deleteMyMsg(body)
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new BaseObserver<DeleteMyMsgBean>(context,true) {
                    @Override
                    public void onSuccess(DeleteMyMsgBean bean) {
                        // The view gets the server's delete response. This presenter keeps no
                        // local copy of the list, so the view must update or reload it itself.
                        view.deleteMyMsgSucess(bean);
                    }
                });
    }

    @Override
    public void start() {

    }


}
