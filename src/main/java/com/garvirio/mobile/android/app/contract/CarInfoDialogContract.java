/*
 * Declares the view and presenter for a dialog that loads one car's details by car id and user id.
 * It also starts navigation between two points and submits an order for a car over a start and end
 * time.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.CarDetailBean;
import com.garvirio.mobile.android.app.bean.SubmitOrderBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface CarInfoDialogContract {
    //View
    public interface View extends IBaseView<Presenter> {
        /**
         * Shares its name with the presenter's query, but receives the CarDetailBean result rather
         * than the request ids.
         */
        void queryTimeShairingCarInfo(CarDetailBean result);
        void submitTimeShairingCarOrderSucess(SubmitOrderBean result);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        void queryTimeShairingCarInfo(String carId,String userId);
        /**
         * End latitude and longitude come before the start ones; all four are doubles, so a
         * swapped call still compiles.
         */
        void nav(double endLat, double endLng, double startLat, double startLng, String endName, String endAddress);
        void submitTimeShairingCarOrder(String userId,String carId,String startTime,String endTime);
    }
}
