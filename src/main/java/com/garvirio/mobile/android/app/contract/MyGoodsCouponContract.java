/*
 * Has the same shape as MyCouponContract: the presenter queries the wallet by user id and the view
 * callback takes MyWalletBean. The two contracts' interfaces are still separate types and not
 * interchangeable.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

/*
        MVP 契约类
 **/

public interface MyGoodsCouponContract {
    interface Presenter extends IBasePresenter {
        void queryMyWallet(String userId);
    }

    interface View extends IBaseView<MyGoodsCouponContract.Presenter> {
        void queryMyWalletSucess(MyWalletBean response);

    }
}
