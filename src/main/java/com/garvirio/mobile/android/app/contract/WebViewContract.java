/*
 * Pairs a web view View with a Presenter that loads an ad's detail by string id and returns it as
 * a bean.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.AdDetailBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface WebViewContract {
    interface View extends IBaseView<Presenter> {
        void queryAdDetailSucess(AdDetailBean bean);
    }

    interface Presenter extends IBasePresenter {
        void queryAdDetail(String id);
    }
}
