/*
 * Declares the view and presenter for a member center that records a daily sign, lists VIP rights,
 * tasks and levels, and reads the wallet. Daily sign is the only call with both a success and a
 * fail callback.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.bean.QueryUserVipRightListBean;
import com.garvirio.mobile.android.app.bean.QueryUserVipTaskListBean;
import com.garvirio.mobile.android.app.bean.QueryVipLevelListBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface MemberCenterContract {
    //View
    public interface View extends IBaseView<Presenter> {
        /**
         * Neither sign callback carries data, so only the outcome reaches the view.
         */
        void updateDailySignSucess();
        void updateDailySignFail();
        /**
         * Receives a from argument that queryUserVipRightList does not take, so the presenter must
         * supply it itself, and level is passed back beside the result.
         */
        void queryUserVipRightListSucess(QueryUserVipRightListBean result, String from, String level);
        void queryUserVipTaskListSucess(QueryUserVipTaskListBean result);
        void queryVipLevelListSucess(QueryVipLevelListBean result);
        void queryMyWalletSucess(MyWalletBean result);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        void updateDailySign(String userId);
        void queryUserVipRightList(String userId, String level );
        void queryUserVipTaskList(String userId);
        void queryVipLevelList();
        void queryMyWallet(String userId);
    }
}
