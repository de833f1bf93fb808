/*
 * Declares an empty presenter and view pair. The view is tied through IBaseView to this contract's
 * own Presenter.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface ModifyPassWordSecondContract {
    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView<ModifyPassWordSecondContract.Presenter> {

    }
}
