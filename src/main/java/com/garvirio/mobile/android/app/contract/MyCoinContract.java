/*
 * Pairs a wallet query by user id and a paged credit list query with view callbacks that take
 * MyWalletBean and ExchangeRecordBean.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.ExchangeRecordBean;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface MyCoinContract {
    interface Presenter extends IBasePresenter {
        void queryMyWallet(String userId);

        void queryCreditListByUserId(String userId, String token, int page);
    }

    /**
     * The bare Presenter resolves to this contract's nested Presenter, since the member type is in
     * scope here.
     */
    interface View extends IBaseView<Presenter> {
        void queryMyWalletSucess(MyWalletBean response);
        void queryCreditCashListSucess(ExchangeRecordBean response);
    }

}
