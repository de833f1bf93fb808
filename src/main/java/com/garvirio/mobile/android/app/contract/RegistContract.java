/*
 * Pairs four presenter requests, auth code lookup, pay params query, registration and login, with
 * view callbacks for the code, registration and login results.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.AuthCodeBean;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.app.bean.RegistBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface RegistContract {
    interface Presenter extends IBasePresenter {
        void queryAuthCode(String mobile);
        void queryPayParams();
        /**
         * Mobile, auth code, password and invite code are all strings in that order. Their result
         * type on the view is RegistBean.
         */
        void regist(String mobile, String authCode, String pwd, String inviteCode);
        /**
         * login takes the mobile and the stored password digest; the result arrives through
         * loginSucess.
         */
        void login(String mobile, String authCode);
    }

    /**
     * The view is typed on this contract's Presenter, and its three callbacks each take a distinct
     * bean type.
     */
    interface View extends IBaseView<RegistContract.Presenter> {
        void queryAuthCodeSucess(AuthCodeBean response);
        void registSucess(RegistBean response);
        void loginSucess(LoginBean response);
    }
}
