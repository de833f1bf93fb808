/*
 * Pairs a View with a Presenter that sends a cert name, cert number and phone for authorization
 * and receives the result as a ZhimaAuthInfoAuthorizeBean.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.ZhimaAuthInfoAuthorizeBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ZhiMaContract {

    interface View extends IBaseView<Presenter> {

        void zhimaAuthInfoAuthorizeSucess(ZhimaAuthInfoAuthorizeBean bean);

    }

    interface Presenter extends IBasePresenter {


        void zhimaAuthInfoAuthorize(String certName, String certNo, String phone);
    }
}
