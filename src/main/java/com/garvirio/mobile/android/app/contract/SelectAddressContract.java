/*
 * Pairs a paged efence list query around one point with a view callback that takes EfenceListBean.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.EfenceListBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface SelectAddressContract {
    interface Presenter extends IBasePresenter {
        /**
         * Latitude comes before longitude, both as strings, followed by an int page.
         */
        void queryEfenceList(String lat, String lng, int page);
    }

    interface View extends IBaseView<SelectAddressContract.Presenter> {
        void queryEfenceListSucess(EfenceListBean response);
    }
}
