/*
 * Declares an empty presenter and view pair, the view typed on this contract's Presenter.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

/*
        MVP 契约类
 **/

public interface MyOrderContract {
    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView<MyOrderContract.Presenter> {
    }
}
