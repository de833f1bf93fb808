/*
 * Declares the view and presenter for logging in with an account and password, registering a push
 * id for a user, and querying pay parameters.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.AddPushIdBean;
import com.garvirio.mobile.android.app.bean.LoginBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface LoginContract {
    //View
    public interface View extends IBaseView<Presenter> {
        void loginSucess(LoginBean result);
        /**
         * Among this view's callbacks, only login has a fail counterpart.
         */
        void loginFail();
        void addPushIdSucess(AddPushIdBean result);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        void login(String account, String password);
        void addPushId(String userId, String pushId);
        /**
         * Has no matching callback in this view, so its result is not reported through this
         * interface.
         */
        void queryPayParams();
    }
}
