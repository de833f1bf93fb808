/*
 * Declares the view and presenter for paging through a user's invoice history.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.GetInvoiceListBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface InvoiceHistoryContract {
    //View
    public interface View extends IBaseView<Presenter> {
        void getInvoiceListSucess(GetInvoiceListBean result);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        /**
         * Takes a user id and a page number; each page reaches the view as a GetInvoiceListBean
         * through getInvoiceListSucess.
         */
        void getInvoiceList(String userId,int page);
    }
}
