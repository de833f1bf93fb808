/*
 * Declares the view and presenter for requesting an auth code for a mobile number.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.AuthCodeBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface GetCodeContract {
    //View
    public interface View extends IBaseView<Presenter> {
        void queryAuthCodeSucess(AuthCodeBean result);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        /**
         * Returns void; the outcome reaches the view as an AuthCodeBean through
         * queryAuthCodeSucess.
         */
        void queryAuthCode(String mobile);
    }
}
