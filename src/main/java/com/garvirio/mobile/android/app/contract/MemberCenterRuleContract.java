/*
 * Declares an empty view and presenter pair that adds nothing beyond the two base interfaces.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface MemberCenterRuleContract {
    //View
    public interface View extends IBaseView<Presenter> {

    }
    //Presenter
    public interface Presenter extends IBasePresenter {

    }
}
