/*
 * Declares an empty presenter and view pair. The unqualified Presenter is this contract's own.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface PassWordContract {
    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView<Presenter> {

    }
}
