/*
 * Declares the view and presenter for a deposit screen that reads the wallet, starts a payment,
 * reads a user score and submits a deposit. Each of the four presenter calls has one success
 * callback carrying a result bean, and submitDeposit's fromType is handed back with its result.
 */
package com.garvirio.mobile.android.app.contract;

import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.bean.PayCostBean;
import com.garvirio.mobile.android.app.bean.QueryUserZhimaScoreBean;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.mvp.base.IBasePresenter;
import com.garvirio.mobile.android.mvp.base.IBaseView;

public interface CashPledgeContract {
    //View
    public interface View extends IBaseView<Presenter> {
        void queryMyWalletSucess(MyWalletBean result);
        void startPaymentSucess(WeiXinPayCostBean result);
        void queryUserZhimaScoreSucess(QueryUserZhimaScoreBean result);
        /**
         * fromType is passed back beside the result, which lets the view branch on where the
         * deposit request came from.
         */
        void submitDepositSucess(PayCostBean result, String fromType);
    }
    //Presenter
    public interface Presenter extends IBasePresenter {
        void queryMyWallet(String userId);
        /**
         * All five arguments are strings, including orderIds as a single string, so their order
         * must be kept.
         */
        void startPayment(String userId, String account, String orderType, String payType, String orderIds);
        void queryUserZhimaScore(String userId);
        void submitDeposit(String userId,String zhimaId, String fromType);
    }
}
