/*
 * Declares the view and presenter for reading a user's wallet, with the same method pair as
 * ExchangeDetailContract.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ExchangeCoinContract {
    //View
    public interface View extends IBaseView<Presenter> {
        void queryMyWalletSucess(MyWalletBean result);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        /**
         * Takes only a user id; the wallet arrives through queryMyWalletSucess.
         */
        void queryMyWallet(String userId);
    }
}
