/*
 * Declares the view and presenter for reading a user's wallet through one query with one success
 * callback.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ExchangeDetailContract {
    //View
    public interface View extends IBaseView<Presenter> {
        void queryMyWalletSucess(MyWalletBean result);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        /**
         * Matches the wallet query in ExchangeCoinContract and CashPledgeContract; the result
         * arrives as a MyWalletBean through queryMyWalletSucess.
         */
        void queryMyWallet(String userId);
    }
}
