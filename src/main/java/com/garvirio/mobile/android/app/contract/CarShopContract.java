/*
 * Declares the view and presenter for a shop screen that pages vehicle goods, lists ticket
 * varieties by type and class ids, and loads ads. The two list queries each have a success and a
 * fail callback, while the ads query has only one.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.QueryAdsForAppBean;
import com.garvirio.mobile.android.app.bean.QueryTicketVarietyListBean;
import com.garvirio.mobile.android.app.bean.QueryVehicleGoodsListBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface CarShopContract {
    //View
    public interface View extends IBaseView<Presenter> {
        void queryVehicleGoodsListSucess(QueryVehicleGoodsListBean result);
        void queryVehicleGoodsListFail();
        void queryTicketVarietyListSucess(QueryTicketVarietyListBean result);
        void queryTicketVarietyListFail();
        /**
         * Unlike the two list queries, this has no fail counterpart, so an ads failure cannot be
         * reported through this interface.
         */
        void queryAdsForApp(QueryAdsForAppBean result);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        /**
         * page and pageSize are adjacent ints, so swapping them compiles silently.
         */
        void queryVehicleGoodsList(int page, int pageSize);
        void queryTicketVarietyList(String typeId, String classId);
        void queryAdsForApp();
    }
}
