/*
 * Hosts one of two invoice-order lists, time-lease or charging, in the R.id.fragment container,
 * and lets the user switch between them from a drop-down menu. initView creates both fragments,
 * reuses one already in the container, and adds the time-lease list only when the container is
 * empty. istimeLease tracks which list is showing, so the menu opens with the matching option
 * checked. Each menu choice updates that flag, replaces the container's fragment and closes the
 * menu.
 */
package com.garvirio.mobile.android.app.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.contract.SelectInvoiceOrderContract;
import com.garvirio.mobile.android.app.fragment.ChargeInvoiceFragment;
import com.garvirio.mobile.android.app.fragment.TimeLeaseInvoiceFragment;
import com.garvirio.mobile.android.app.presenter.SelectInvoiceOrderPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.view.TopMenu;

/**
 * 选择发票订单
 */

public class SelectInvoiceOrderActivity extends BaseActivity<SelectInvoiceOrderContract.Presenter> implements SelectInvoiceOrderContract.View {
    @BindView(R.id.nav_line)
    View navLine;
    private TopMenu topMenu;
    /**
     * True by default because an empty container is filled with the time-lease list.
     */
    private boolean istimeLease =true;
    SelectInvoiceOrderPresenter presenter;
    private TimeLeaseInvoiceFragment timeLeaseInvoiceFragment;
    private ChargeInvoiceFragment chargeInvoiceFragment;

    @Override
    public void setPresenter(SelectInvoiceOrderContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new SelectInvoiceOrderPresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_select_invoice_order;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte("选择订单");
        setLeftBtn(view -> {
            onBackPressed();
        });
        timeLeaseInvoiceFragment = new TimeLeaseInvoiceFragment();
        chargeInvoiceFragment = new ChargeInvoiceFragment();
        // A fragment already in the container is reused and the flag follows its type; the other
        // fragment stays the fresh instance made above.
        Object current = getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (current instanceof ChargeInvoiceFragment) {
            chargeInvoiceFragment = (ChargeInvoiceFragment) current;
            istimeLease = false;
        } else if (current instanceof TimeLeaseInvoiceFragment) {
            timeLeaseInvoiceFragment = (TimeLeaseInvoiceFragment) current;
        } else {
            // Added only when the container is empty, so a restored fragment is not covered by a
            // second one.
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, timeLeaseInvoiceFragment).commit();
        }
        topMenu = new TopMenu(this);
        topMenu.dimBackground(false).needAnimationStyle(true).setAnimationStyle(R.style.top_menu_stye)
                .setOnTimeLeaseCheckListener(v1 -> {
                    topMenu.setChecked(true);
                    istimeLease=true ;
                    // replace, not add, keeps exactly one list in the container.
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment, timeLeaseInvoiceFragment).commit();
                    topMenu.dismiss();
                })
                .setOnChargeCheckListener(v1 -> {
                    topMenu.setChecked(false);
                    istimeLease=false ;
                    getSupportFragmentManager().beginTransaction().replace(R.id.fragment, chargeInvoiceFragment).commit();
                    topMenu.dismiss();

                });
        setRightTxt("筛选", view -> {
            // The menu is checked to match the current list before it drops down under navLine.
            topMenu.setChecked(istimeLease).showAsDropDown(navLine, 0, 0);

        });
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {

    }
}
