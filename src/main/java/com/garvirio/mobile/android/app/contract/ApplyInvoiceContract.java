/*
 * Declares the view and presenter pair for submitting invoice requests. It has two parallel flows
 * that take the same invoice fields and differ only in the first id: a user id in one, a charge
 * user id in the other.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.PayCostBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ApplyInvoiceContract {
    //View
    public interface View extends IBaseView<Presenter> {
        /**
         * Both success callbacks receive the same PayCostBean type, so the view tells the two
         * flows apart only by which method is called.
         */
        void addWantInvoiceSucess(PayCostBean result);
        void addWantInvoiceForChargeOrderSucess(PayCostBean result);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        /**
         * All nine parameters are strings, so a swapped title, taxNo or contact field still
         * compiles; callers must keep this exact order.
         */
        void addWantInvoice(String userId,String invoiceType, String titleType, String title, String taxNo, String telePhone, String email, String address, String orderId);
        void addWantInvoiceForChargeOrder(String chargeUserId,String invoiceType, String titleType, String title, String taxNo, String telePhone, String email, String address, String orderId);
    }
}
