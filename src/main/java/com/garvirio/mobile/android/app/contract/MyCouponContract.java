/*
 * Pairs a wallet query by user id with a view callback that takes MyWalletBean. The same method
 * names and bean type also appear in MyWalletContract, MyGoodsCouponContract and SendCarContract.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

/*
        MVP 契约类
 **/

public interface MyCouponContract {
    interface Presenter extends IBasePresenter {
        void queryMyWallet(String userId);
    }

    interface View extends IBaseView<MyCouponContract.Presenter> {
        void queryMyWalletSucess(MyWalletBean response);
    }
}
