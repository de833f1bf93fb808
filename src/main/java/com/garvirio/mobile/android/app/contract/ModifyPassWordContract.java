/*
 * Declares the presenter and view pair for resetting a password by mobile number and auth code.
 * The presenter has a code check and a password update, and the view has one callback for each,
 * taking its response bean.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.QueryExistAuthCodeBean;
import com.garvirio.mobile.android.app.bean.UpdatePasswordBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ModifyPassWordContract {
    interface Presenter extends IBasePresenter {
        /**
         * The mobile and code come as two plain strings, so the compiler will not catch them
         * swapped.
         */
        void queryExistAuthCode(String mobile, String authCode);
        void updatePassword(String mobile, String newPwd, String authCode);
    }

    interface View extends IBaseView<ModifyPassWordContract.Presenter> {
        void queryExistAuthCodeSucess(QueryExistAuthCodeBean response);
        void updatePasswordSucess(UpdatePasswordBean response);
    }
}
