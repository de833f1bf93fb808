/*
 * Handles the password-reset step: it confirms a verification code, then sets the new password.
 * updatePassword runs its checks locally in order and sends only the MD5 hash of the password.
 * queryExistAuthCode sends the mobile number and code as given. Both report success to the View.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.android.httplib.BToast;
import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.QueryExistAuthCodeBean;
import com.garvirio.mobile.android.app.bean.UpdatePasswordBean;
import com.garvirio.mobile.android.app.contract.ModifyPassWordContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.util.MD5Util;

import okhttp3.RequestBody;

public class ModifyPassWordPresenter implements ModifyPassWordContract.Presenter {
    Context context;
    ModifyPassWordContract.View view;

    public ModifyPassWordPresenter(Context context, ModifyPassWordContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void updatePassword(String mobile, String pwd, String rePwd) {
        // The checks run in this order, and only the first failing one shows a toast: empty
        // mobile, empty password, password under 6 characters, then the two passwords not
        // matching. For example, "abc12" fails the length check before the match check is reached.
        if (TextUtils.isEmpty(mobile)){
            BToast.showToast(context, R.string.phone_not_empty);
        }else if (TextUtils.isEmpty(pwd)){
            BToast.showToast(context, R.string.pwd_not_empty);
        }else if (pwd.length()<6){
            BToast.showToast(context, R.string.pwd_min_six);
        }else if (!pwd.equals(rePwd)){
            BToast.showToast(context, "您输入的2次密码不一样");
        }else {
            // Only the hash is sent, so the server compares hashes, as login does.
            RequestBody body= HttpRetrofit.getRequestBody(PostStringData.updatePassword(mobile, MD5Util.md5(pwd)));
            HttpRetrofit.getApiService()
                    .updatePassword(body)
                    .compose(SwitchSchedulers.<UpdatePasswordBean>applySchedulers())
                    .subscribe(new BaseObserver<UpdatePasswordBean>(context,true) {
                        @Override
                        public void onSuccess(UpdatePasswordBean updatePasswordBean) {
                           view.updatePasswordSucess(updatePasswordBean);
                        }
                    });
        }
    }

    @Override
    public void queryExistAuthCode(String mobile, String authCode) {
        // Neither value is checked here, so empty input still reaches the server.
        RequestBody body= HttpRetrofit.getRequestBody(PostStringData.queryExistAuthCode(mobile,authCode));
        HttpRetrofit.getApiService()
                .queryExistAuthCode(body)
                .compose(SwitchSchedulers.<QueryExistAuthCodeBean>applySchedulers())
                .subscribe(new BaseObserver<QueryExistAuthCodeBean>(context,true) {
                    @Override
                    public void onSuccess(QueryExistAuthCodeBean queryExistAuthCodeBean) {
                        view.queryExistAuthCodeSucess(queryExistAuthCodeBean);
                    }
                });
    }

    @Override
    public void start() {

    }
}
