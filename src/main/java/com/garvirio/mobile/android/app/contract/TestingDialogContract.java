/*
 * Pairs a testing dialog View with a Presenter that submits a check record built from a user id, a
 * clock time, coordinates passed as strings, and a list of file strings.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.InsertCheckVheicleBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

import java.util.List;

public interface TestingDialogContract {
    interface View extends IBaseView<Presenter> {


        void insertCheckVheicleSucess(InsertCheckVheicleBean bean);
    }

    interface Presenter extends IBasePresenter {
        void insertCheckVheicle(String userId, String clockTime, String lat, String lng, List<String> files);
    }
}
