/*
 * Pairs a coupon query by user id and uotletId with a callback that takes MyWalletBean. That is
 * the same bean type the wallet contracts use.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface SelectCouponContract {
    interface Presenter extends IBasePresenter {
        void queryMyCoupon(String userId, String uotletId);
    }

    interface View extends IBaseView<SelectCouponContract.Presenter> {
        void queryMyCouponSucess(MyWalletBean response);
    }

}
