/*
 * Shows the user's coupons for a ticket type and returns the chosen one to the caller. initView
 * reads the user id from preferences and the previously chosen couponId and ticketType from the
 * launching intent, then requests coupons and sets up the list. queryMyCouponSucess marks the
 * coupon matching couponId as checked before handing the list to the adapter. Tapping a coupon
 * finishes with its id and amount, while tapping the already-checked one finishes with an empty id
 * and "0", clearing the choice.
 */
package com.garvirio.mobile.android.app.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.SelectCouponAdapter;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.contract.SelectCouponContract;
import com.garvirio.mobile.android.app.presenter.SelectCouponPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.RecycleViewDivider;

public class SelectCouponActivity extends BaseActivity<SelectCouponContract.Presenter> implements SelectCouponContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    SelectCouponAdapter adapter;
    String couponId = "", ticketType = "";
    SelectCouponPresenter presenter;

    @Override
    public void setPresenter(SelectCouponContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new SelectCouponPresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_select_coupon;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte("选择优惠券");
        setLeftBtn(view -> {
            onBackPressed();
        });
        // Falls back to an empty user id when none is stored.
        String userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
        if (getIntent() != null) {
            // couponId names the coupon to pre-check; ticketType filters the query.
            couponId = getIntent().getStringExtra("couponId");
            ticketType = getIntent().getStringExtra("ticketType");
        }
        presenter.queryMyCoupon(userId, ticketType);

        adapter = new SelectCouponAdapter(SelectCouponActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SelectCouponActivity.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(SelectCouponActivity.this, LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.color_433)));

    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {
        // Uses adapter, so initView must have run before this.
        adapter.setOnClickListener(conponsBean -> {
            if (conponsBean.isChecked()) {
                // The launching intent is reused as the result, so its original extras come back
                // too, with couponId and couponMoney overwritten.
                Intent intent = getIntent();
                intent.putExtra("couponId", "");
                intent.putExtra("couponMoney", "0");
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Intent intent = getIntent();
                intent.putExtra("couponId", conponsBean.getCouponId());
                intent.putExtra("couponMoney", conponsBean.getMoney());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void queryMyCouponSucess(MyWalletBean bean) {
        // A null or empty list leaves the adapter untouched.
        if (bean.getCoupons() != null && bean.getCoupons().size() != 0) {
            for (MyWalletBean.CouponsBean couponsBean : bean.getCoupons()) {
                // Matches on equal ids, so each coupon with the passed id is checked.
                if (couponId.equals(couponsBean.getCouponId())) {
                    couponsBean.setChecked(true);
                }
            }
            adapter.setData(bean.getCoupons());
        }
    }
}
