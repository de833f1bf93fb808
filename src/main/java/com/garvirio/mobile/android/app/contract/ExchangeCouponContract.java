/*
 * Declares the view and presenter for paging ticket varieties filtered by a type id and a class
 * id.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.QueryTicketVarietyListBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ExchangeCouponContract {
    //View
    public interface View extends IBaseView<Presenter> {
        void queryTicketVarietyListSucess(QueryTicketVarietyListBean result);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        /**
         * Takes a pageNo that CarShopContract's version of this query lacks, so the two presenter
         * signatures differ.
         */
        void queryTicketVarietyList(String typeId, String classId, int pageNo);
    }
}
