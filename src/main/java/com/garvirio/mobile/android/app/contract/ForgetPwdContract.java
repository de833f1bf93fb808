/*
 * Declares the view and presenter for resetting a password from a phone number, a new password, an
 * auth code and a type.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.PwdBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ForgetPwdContract {
    //View
    public interface View extends IBaseView<Presenter> {
        void updateForgetPwdSucess(PwdBean result);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        /**
         * All four arguments are strings, so a swapped pwd and authCode would still compile; the
         * result arrives as a PwdBean.
         */
        void updateForgetPwd(String phone, String pwd, String authCode, String type);
    }
}
