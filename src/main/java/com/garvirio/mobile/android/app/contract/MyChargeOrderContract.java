/*
 * Declares an empty presenter and view pair, with the view bound through IBaseView to this
 * contract's Presenter.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

/*
        MVP 契约类
 **/

public interface MyChargeOrderContract {
    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView<MyChargeOrderContract.Presenter> {
    }
}
