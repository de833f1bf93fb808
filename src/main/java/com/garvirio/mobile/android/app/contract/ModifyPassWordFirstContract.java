/*
 * Pairs a presenter that asks for an auth code for one mobile number with a view whose single
 * callback takes the resulting AuthCodeBean.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.AuthCodeBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ModifyPassWordFirstContract {
    interface Presenter extends IBasePresenter {
        void queryAuthCode(String mobile);
    }

    interface View extends IBaseView<ModifyPassWordFirstContract.Presenter> {
        void queryAuthCodeSucess(AuthCodeBean response);
    }
}
