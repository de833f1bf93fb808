/*
 * Declares a detail screen whose view adds nothing to its base interface and whose presenter only
 * starts navigation.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface CarShopDetailContract {
    //View
    public interface View extends IBaseView<Presenter> {

    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        /**
         * End coordinates precede start ones and all are doubles, so a swapped call still
         * compiles.
         */
        void nav(double endLat, double endLng, double startLat, double startLng, String endName, String endAddress);
    }
}
