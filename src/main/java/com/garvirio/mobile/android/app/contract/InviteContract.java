/*
 * Declares an empty view and presenter pair, so only the base interfaces' own members apply.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface InviteContract {
    //View
    public interface View extends IBaseView<Presenter> {

    }
    //Presenter
    public interface Presenter extends IBasePresenter {

    }
}
