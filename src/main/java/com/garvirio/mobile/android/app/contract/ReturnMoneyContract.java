/*
 * Pairs a deposit-return application with a callback that takes UpdateReturnDepositApplyBean. The
 * application takes a user id and a remark. Unlike MyWalletContract's callback, this one gets no
 * user id back.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.UpdateReturnDepositApplyBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ReturnMoneyContract {
    interface Presenter extends IBasePresenter {
        void updateReturnDepositApply(String userId,String remark);
    }

    interface View extends IBaseView<ReturnMoneyContract.Presenter> {
        void updateReturnDepositApplySucess(UpdateReturnDepositApplyBean response);

    }
}
