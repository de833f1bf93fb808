/*
 * Declares a view for the complete-info contract that only inflates R.layout.activity_regist.
 * Every lifecycle hook and setPresenter are empty, so no presenter is kept and no data or
 * listeners are set up.
 */
package com.garvirio.mobile.android.app.activity;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.contract.CompleteInfoContract;
import com.garvirio.mobile.android.mvp.base.BaseActivity;

public class CompleteInfoActivity extends BaseActivity<CompleteInfoContract.Presenter> implements CompleteInfoContract.View{

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    public void setPresenter(CompleteInfoContract.Presenter presenter) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }
}
