/*
 * Declares the view and presenter for a dialog that pages through a car list, starts navigation
 * and submits an order for one car. Its nav and order methods have the same signatures as in
 * CarInfoDialogContract.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.CarListBean;
import com.garvirio.mobile.android.app.bean.SubmitOrderBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface CarSelectDialogContract {
    //View
    public interface View extends IBaseView<Presenter> {
        void querySucess(CarListBean result);
        void submitTimeShairingCarOrderSucess(SubmitOrderBean result);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        /**
         * Takes only a page number, with no user or location argument; the list comes back as
         * CarListBean through querySucess.
         */
        void queryCarList(int page);
        void nav(double endLat, double endLng, double startLat, double startLng, String endName, String endAddress);
        void submitTimeShairingCarOrder(String userId,String carId,String startTime,String endTime);
    }
}
