/*
 * Shows a screen titled "还车成功" with a back button; no views are bound and no data is loaded.
 */
package com.garvirio.mobile.android.app.activity;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.contract.TimeLeaseOrderCancelContract;
import com.garvirio.mobile.android.app.presenter.TimeLeaseOrderCancelPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;

/**
 * 时租结束界面
 */

public class TimeLeaseOrderCancelActivity extends BaseActivity<TimeLeaseOrderCancelContract.Presenter> implements TimeLeaseOrderCancelContract.View {
    /**
     * Set in setPresenter but not used elsewhere in this activity.
     */
    TimeLeaseOrderCancelPresenter presenter;
    @Override
    public void setPresenter(TimeLeaseOrderCancelContract.Presenter presenter) {
        // The presenter is created only when the argument is null; a non-null argument leaves the
        // field unset.
        if (presenter==null){
            this.presenter=new TimeLeaseOrderCancelPresenter(this,this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_time_lease_order_cancel;
    }

    @Override
    protected void initView() {
        setNaviTilte("还车成功");
        // Back simply runs onBackPressed with no result set.
        setLeftBtn(v -> onBackPressed());
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() throws NullPointerException {

    }
}
