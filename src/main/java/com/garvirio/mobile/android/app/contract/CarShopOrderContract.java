/*
 * Declares the view and presenter for a user's reservation order list, loaded one page at a time,
 * and for changing one reservation's status.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.QueryReservationsOrderListBean;
import com.garvirio.mobile.android.app.bean.UpdateReservationsOrderStatusBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface CarShopOrderContract {
    //View
    public interface View extends IBaseView<Presenter> {
        void queryReservationsOrderListSucess(QueryReservationsOrderListBean result);
        /**
         * The reservationsId is handed back beside the result, so the view can match the status
         * change to its list entry.
         */
        void updateReservationsOrderStatusSucess(UpdateReservationsOrderStatusBean result, String reservationsId);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        void queryReservationsOrderList(String userId, int page);
        /**
         * Both arguments are strings: the reservation id comes first and the new status second.
         */
        void updateReservationsOrderStatus(String reservationsId, String reservationsStatus);
    }
}
