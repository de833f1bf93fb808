/*
 * Pairs a splash View with a Presenter whose requests take plain strings. The View receives init,
 * login and push-id results as beans, and init and login also have failure callbacks that take no
 * argument.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.AddPushIdBean;
import com.garvirio.mobile.android.app.bean.InitBean;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface SplashContract {
    interface View extends IBaseView<Presenter> {

        void initSuccess(InitBean bean);

        void loginSucess(LoginBean bean);

        void initFail();

        void loginFail();

        void addPushIdSucess(AddPushIdBean bean);
    }

    interface Presenter extends IBasePresenter {

        void init();

        void login(String phone, String password);
        void queryPayParams();

        void addPushId(String userId, String pushId);
    }
}
