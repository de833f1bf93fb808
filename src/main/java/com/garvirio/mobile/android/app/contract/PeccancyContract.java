/*
 * Pairs a paged list query for one user's car with a view callback that takes PeccancyListBean.
 * The range is bounded by begin and end strings.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.PeccancyListBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface PeccancyContract {
    interface Presenter extends IBasePresenter {
        /**
         * The page is an int, but the queryBegin and queryEnd bounds are plain strings, so their
         * format is not checked by the type.
         */
        void queryVehiclePeccList(String userId, String carId, int page, String queryBegin, String queryEnd);
    }

    interface View extends IBaseView<PeccancyContract.Presenter> {
        void queryVehiclePeccListSucess(PeccancyListBean response);

    }
}
