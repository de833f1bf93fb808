/*
 * Titles the screen "违章查询", wires the back button, and fills the layout's fragment container with
 * a PeccancyFragment; the list callback from the presenter has an empty body.
 */
package com.garvirio.mobile.android.app.activity;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.PeccancyListBean;
import com.garvirio.mobile.android.app.contract.PeccancyContract;
import com.garvirio.mobile.android.app.fragment.PeccancyFragment;
import com.garvirio.mobile.android.app.presenter.PeccancyPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;

/**
 * 违章查询
 */
public class PeccancyActivity extends BaseActivity<PeccancyContract.Presenter> implements
        PeccancyContract.View {


    PeccancyPresenter presenter;

    @Override
    public void setPresenter(PeccancyContract.Presenter presenter) {
        if (null == presenter) {
            this.presenter = new PeccancyPresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_peccancy;
    }

    @Override
    protected void initData() throws NullPointerException {
        PeccancyFragment peccancyFragment = new PeccancyFragment();
        // commit schedules the transaction, so the fragment attaches after initData returns rather
        // than during it.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment, peccancyFragment).commit();
    }

    @Override
    protected void initView() {
        setNaviTilte("违章查询");
        setLeftBtn(view -> onBackPressed());
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void queryVehiclePeccListSucess(PeccancyListBean bean) {

    }

}
