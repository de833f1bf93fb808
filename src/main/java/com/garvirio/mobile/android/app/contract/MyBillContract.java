/*
 * Pairs a paged balance-flow query with a view callback that receives the QueryMyBalanceFlowBean
 * for that page. The query takes a user id, a token and an int page number.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.QueryMyBalanceFlowBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

/*
        MVP 契约类
 **/

public interface MyBillContract {
    interface Presenter extends IBasePresenter {
        void queryMyBalanceFlow(String userId, String token, int page);
    }

    interface View extends IBaseView<MyBillContract.Presenter> {
        void queryMyBalanceFlowSucess(QueryMyBalanceFlowBean response);
    }
}
