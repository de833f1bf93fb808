/*
 * Pairs one presenter request with a view callback that takes InsertReturnDepositApplyReasonBean.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.InsertReturnDepositApplyReasonBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ReturnSuggestionContract {
    interface Presenter extends IBasePresenter {
        /**
         * Reason, sourceId and remark are three plain strings in that order, so the compiler
         * cannot catch a swap.
         */
        void insertReturnDepositApplyReason(String reason, String sourceId, String remark);
    }

    interface View extends IBaseView<ReturnSuggestionContract.Presenter> {
        void insertReturnDepositApplyReasonSucess(InsertReturnDepositApplyReasonBean response);

    }

}
