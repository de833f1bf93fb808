/*
 * Declares an empty view and presenter pair, so this screen gets only what IBaseView and
 * IBasePresenter themselves declare.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface CaptureContract {
    //View
    public interface View extends IBaseView<Presenter> {

    }
    //Presenter
    public interface Presenter extends IBasePresenter {

    }
}
