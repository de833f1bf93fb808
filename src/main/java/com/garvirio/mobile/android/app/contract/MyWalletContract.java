/*
 * Pairs a wallet query and a deposit-return application with view callbacks that take MyWalletBean
 * and UpdateReturnDepositApplyBean.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.bean.UpdateReturnDepositApplyBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface MyWalletContract {
    interface Presenter extends IBasePresenter {
        void queryMyWallet(String userId);
        void updateReturnDepositApply(String userId, String sourceId);
    }

    interface View extends IBaseView<MyWalletContract.Presenter> {
        void queryMyWalletSucess(MyWalletBean response);
        /**
         * Unlike the other callbacks in these contracts, this one also takes a user id string next
         * to the response bean.
         */
        void updateReturnDepositApplySucess(UpdateReturnDepositApplyBean response, String userId);
    }
}
