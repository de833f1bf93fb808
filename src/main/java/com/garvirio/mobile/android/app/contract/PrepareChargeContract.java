/*
 * Pairs four charging-session requests with one view callback each, taking its own bean type. The
 * requests are order detail, pile lookup, start and stop.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.ChargeOrderDetailBean;
import com.garvirio.mobile.android.app.bean.ChargeStartBean;
import com.garvirio.mobile.android.app.bean.ElePileBean;
import com.garvirio.mobile.android.app.bean.UpdateStopPileBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface PrepareChargeContract {
    interface Presenter extends IBasePresenter {
        void queryChargeOrderDetail(String orderId);
        void selectElePileInfo(String pileId, String gunId);
        /**
         * Start takes orderId, userId, pileNum and gunId in that order.
         */
        void updateStartPile(String orderId, String userId, String pileNum, String gunId);
        /**
         * Stop takes pileNum and gunId first, then orderId and userId, the reverse of
         * updateStartPile. All four are strings, so a call copied from the start method with its
         * order kept still compiles.
         */
        void updateStopPile(String pileNum, String gunId, String orderId, String userId);
    }

    interface View extends IBaseView<PrepareChargeContract.Presenter> {
        void queryChargeOrderDetailSucess(ChargeOrderDetailBean response);
        void selectElePileInfoSucess(ElePileBean response);
        void updateStartPileSucess(ChargeStartBean response);
        void updateStopPileSucess(UpdateStopPileBean response);
    }
}
