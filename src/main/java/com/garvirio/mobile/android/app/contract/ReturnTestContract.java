/*
 * Declares a return-car request and a view with separate success and failure callbacks. The
 * failure callback carries no data.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.ReturnCarBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ReturnTestContract {
    interface View extends IBaseView<Presenter> {
        void returnCarSucess(ReturnCarBean bean);
        void returnCarFail();

    }

    interface Presenter extends IBasePresenter {
        /**
         * Coordinates travel as strings, latitude before longitude, between the user id and the
         * reason.
         */
        void returnCar(String orderId, String userId, String latitude, String longitude, String reason);
    }
}
