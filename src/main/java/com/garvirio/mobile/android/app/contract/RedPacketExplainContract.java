/*
 * Declares a presenter with one nav call and an empty view.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

/*
        MVP 契约类
 **/

public interface RedPacketExplainContract {
    interface Presenter extends IBasePresenter {
        /**
         * Coordinates go in as tLng, tLat, then fLng, fLat, longitude ahead of latitude in each
         * pair. Start and end strings follow.
         */
        void nav(double tLng, double tLat, double fLng, double fLat, String start, String end);
    }

    interface View extends IBaseView<RedPacketExplainContract.Presenter> {

    }
}
