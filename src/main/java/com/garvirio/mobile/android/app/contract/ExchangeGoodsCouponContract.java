/*
 * Declares the view and presenter for paging goods ticket varieties, with the same methods as
 * ExchangeCouponContract.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.QueryTicketVarietyListBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ExchangeGoodsCouponContract {
    //View
    public interface View extends IBaseView<Presenter> {
        void queryTicketVarietyListSucess(QueryTicketVarietyListBean result);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        /**
         * typeId and classId are both strings ahead of the int page, so swapping the two filters
         * compiles silently.
         */
        void queryTicketVarietyList(String typeId, String classId, int pageNo);
    }
}
