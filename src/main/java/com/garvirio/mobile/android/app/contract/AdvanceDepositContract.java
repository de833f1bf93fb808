/*
 * Declares the view and presenter pair for one request keyed by a user id, whose view learns only
 * that it succeeded.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface AdvanceDepositContract {
    //View
    public interface View extends IBaseView<Presenter> {
        /**
         * Carries no result data, and this interface declares no failure counterpart.
         */
        public void onSuccess();
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        void updateReturnPreDepositApply(String userId);
    }
}
