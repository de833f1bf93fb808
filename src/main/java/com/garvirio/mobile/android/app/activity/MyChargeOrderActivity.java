/*
 * Hosts the charge order list. initView sets the title and back button, and initData places one
 * ChargeOrderFragment in the R.id.fragment container of the layout.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.contract.MyChargeOrderContract;
import com.garvirio.mobile.android.app.fragment.ChargeOrderFragment;
import com.garvirio.mobile.android.app.presenter.MyChargeOrderPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;

public class MyChargeOrderActivity extends BaseActivity<MyChargeOrderContract.Presenter> implements MyChargeOrderContract.View {
    MyChargeOrderPresenter presenter;


    @Override
    public void setPresenter(MyChargeOrderContract.Presenter presenter) {
        if (presenter == null) {
            // A presenter is created only when the argument is null, and a non-null argument is
            // not stored.
            this.presenter = new MyChargeOrderPresenter(this, this);
        }
    }

    @Override
    protected void initView() {
        setNaviTilte("充电订单");
        setLeftBtn(view -> onBackPressed());
    }

    @Override
    protected void initData() throws NullPointerException {
      FragmentManager fm =  getSupportFragmentManager();
        // If the container already holds a fragment, for example one the fragment manager restored
        // after recreation, nothing is added, so the list is never stacked twice.
        if (fm.findFragmentById(R.id.fragment) != null) return;
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        ChargeOrderFragment fragment = new ChargeOrderFragment();
        fragmentTransaction.add(R.id.fragment, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_my_charge_order;
    }

    @Override
    protected void setListener() {

    }





}
