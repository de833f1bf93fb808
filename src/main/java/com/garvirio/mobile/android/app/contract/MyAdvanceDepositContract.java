/*
 * Declares an empty view and presenter pair, with the view bound to this contract's Presenter
 * type.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface MyAdvanceDepositContract {
    public interface View extends IBaseView<Presenter> {
    }

    public interface Presenter extends IBasePresenter {
    }
}
