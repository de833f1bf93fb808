/*
 * Validates a forgotten-password reset form and, if every check passes, sends the mobile number,
 * hashed password and verification code to the server. On success it shows a toast, writes the new
 * password hash to local preferences, and then notifies the view. A failed check only shows a
 * toast and sends nothing.
 */
package com.garvirio.mobile.android.app.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.httplib.BToast;
import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.PwdBean;
import com.garvirio.mobile.android.app.contract.ForgetPwdContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;
import com.garvirio.mobile.android.util.MD5Util;

import okhttp3.RequestBody;

public class ForgetPwdPresenter implements ForgetPwdContract.Presenter {
    ForgetPwdContract.View view;
    Context context;

    public ForgetPwdPresenter(Context context, ForgetPwdContract.View view) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void start() {

    }

    @Override
    public void updateForgetPwd(String mobile, String pwd, String confirmPwd, String authCode) {
        // Checks run in a fixed order and stop at the first failure, so only one message is shown.
        // For example, an empty code together with a 4-character password reports the code, not
        // the password.
        if (TextUtils.isEmpty(mobile)) {
            BToast.showToast(context, R.string.phone_not_empty);
        } else if (TextUtils.isEmpty(authCode)) {
            BToast.showToast(context, R.string.check_code_not_empty);
        } else if (TextUtils.isEmpty(pwd)) {
            BToast.showToast(context, R.string.pwd_not_empty);
        } else if (pwd.length() < 6) {
            BToast.showToast(context, R.string.pwd_min_six);
        } else if (!pwd.equals(confirmPwd)) {
            BToast.showToast(context, "您输入的2次密码不一样");
        } else {
            // The password is sent only as its MD5 hash from MD5Util, never as the typed text.
            RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.updateForgetPassword(mobile, MD5Util.md5(pwd), authCode));
            HttpRetrofit.getApiService().updateForgetPassword(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<PwdBean>(context,true) {
                @Override
                public void onSuccess(PwdBean bean) {
                    BToast.showToast(context, R.string.pwd_modify_success);
                    // The same hash is stored under "pwd" in the "ecarego" preferences. commit()
                    // writes synchronously, so the value is saved before the view callback below
                    // runs.
                    SharedPreferences.Editor editor = context.getSharedPreferences("ecarego", Context.MODE_PRIVATE).edit();
                    editor.putString("pwd", MD5Util.md5(pwd));
                    editor.commit();
                    view.updateForgetPwdSucess(bean);
                }
            });
        }
    }
}
