/*
 * Declares an empty view and presenter pair that adds nothing to the two base interfaces it
 * extends.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface InPutCodeContract {
    //View
    public interface View extends IBaseView<Presenter> {

    }
    //Presenter
    public interface Presenter extends IBasePresenter {

    }
}
