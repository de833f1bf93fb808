/*
 * Pairs two presenter requests, an auth code lookup and a mobile number change, with view
 * callbacks that take AuthCodeBean and UpdateUserInfoBean.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.AuthCodeBean;
import com.garvirio.mobile.android.app.bean.UpdateUserInfoBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ModifyPhoneContract {
    interface Presenter extends IBasePresenter {
        void queryAuthCode(String mobile);
        /**
         * Current number, new number, auth code and password are all plain strings, so the
         * compiler cannot catch arguments passed in the wrong order.
         */
        void modifyMobile(String currentMobile, String newMobile, String authCode, String password);
    }

    interface View extends IBaseView<ModifyPhoneContract.Presenter> {
        void queryAuthCodeSucess(AuthCodeBean response);
        void modifyMobileSucess(UpdateUserInfoBean response);
    }
}
