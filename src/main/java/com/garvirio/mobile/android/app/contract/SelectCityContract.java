/*
 * Pairs an argument-free city list query with a view callback that takes QueryCityListBean.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.QueryCityListBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface SelectCityContract {
    interface Presenter extends IBasePresenter {
        void queryCityList();
    }

    interface View extends IBaseView<SelectCityContract.Presenter> {
        void queryCityListSucess(QueryCityListBean response);
    }
}
