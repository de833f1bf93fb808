/*
 * Pairs two presenter requests with view callbacks that take ChargingStationListBean and
 * ElePileBean. One is a charge list query with no arguments. The other is a pile lookup by pile id
 * and gun id.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.ChargingStationListBean;
import com.garvirio.mobile.android.app.bean.ElePileBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface MyChargeContract {
    interface Presenter extends IBasePresenter {
        void queryChargeList();
        void selectElePileInfo(String pileId, String gunId);
    }

    interface View extends IBaseView<MyChargeContract.Presenter> {
        void queryChargeListSucess(ChargingStationListBean response);
        void selectElePileInfoSucess(ElePileBean response);
    }
}
