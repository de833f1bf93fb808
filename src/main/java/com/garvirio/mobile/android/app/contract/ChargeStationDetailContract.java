/*
 * Declares the view and presenter for loading one charging station's details, keyed by a charging
 * id.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.ChargeStationDetailBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ChargeStationDetailContract {
    //View
    public interface View extends IBaseView<Presenter> {
        void queryChargingStationInfoSucess(ChargeStationDetailBean result);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        /**
         * Returns void; the details come back to the view as a ChargeStationDetailBean through
         * queryChargingStationInfoSucess.
         */
        void queryChargingStationInfo(String chargingId);
    }
}
