/*
 * Shows the signed-in user's coupons from a wallet query in a vertical list, and opens a detail
 * screen when certain items are tapped. initView binds the views, reads the stored user id, asks
 * the presenter for the wallet, and then builds the list and its click handler. The presenter
 * answers through queryMyWalletSucess, which either fills the adapter or shows the empty view.
 * onDestroyView releases the bindings, so the bound view fields are null after that.
 */
package com.garvirio.mobile.android.app.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.activity.ExchangeGoodsCouponDetailActivity;
import com.garvirio.mobile.android.app.adapter.MyCouponAdapter;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.contract.MyCouponContract;
import com.garvirio.mobile.android.app.presenter.MyCouponPresenter;
import com.garvirio.mobile.android.mvp.base.BaseFragment;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.RecycleViewDivider;

public class MyCouponFragment extends BaseFragment< MyCouponContract.Presenter > implements MyCouponContract.View {


    Unbinder          unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView      recyclerView;
    @BindView(R.id.iv_empty)
    ImageView         ivEmpty;
    @BindView(R.id.empty_tip_tv)
    TextView          emptyTipTv;
    @BindView(R.id.empty_view)
    RelativeLayout    emptyView;

    MyCouponAdapter myCouponAdapter;

    MyCouponPresenter presenter;

    /**
     * A presenter is built, with this fragment as its view, only when the argument is null; a
     * non-null argument leaves the field as it was. initView dereferences this field, so it must
     * be set before initView runs.
     */
    @Override
    public void setPresenter(MyCouponContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new MyCouponPresenter(getActivity(), this);
        }
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // The id is read from the "loginResult" preferences and is the empty string when none is
        // stored; it is passed to the query unchanged.
        String userId = SPUtils.getStringParam(getActivity(), "loginResult", "userId", "");
        // The request goes out before myCouponAdapter is assigned, so the success callback must
        // arrive after initView returns.
        presenter.queryMyWallet(userId);
        myCouponAdapter = new MyCouponAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myCouponAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.color_433)));
        // Only items whose type id is "2" open the detail screen; taps on any other type do
        // nothing. The ticket type picks the title: "1" gives the shared-car coupon title, and
        // every other value, null included, gives the car-charging coupon title.
        myCouponAdapter.setOnClickListener(myWalletBean -> {
            if ("2".equals(myWalletBean.getTypeId())) {
                Intent intent = new Intent(getActivity(), ExchangeGoodsCouponDetailActivity.class);
                intent.putExtra("from","mine");
                intent.putExtra("couponsId", myWalletBean.getVarietyId());
                if("1".equals(myWalletBean.getTicketType())){
                    intent.putExtra("title","共享汽车优惠券");
                }else{
                    intent.putExtra("title","汽车充电优惠券");
                }
                startActivity(intent);
            }
        });
    }

    @Override
    public void queryMyWalletSucess(MyWalletBean myWalletBean) {
        // A null list and an empty list both lead to the empty view. The emptyView and emptyTipTv
        // null checks matter because unbind() clears those fields.
        if (myWalletBean.getCoupons() != null && myWalletBean.getCoupons().size() != 0) {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            myCouponAdapter.setData(myWalletBean.getCoupons());
        } else {
            if (emptyTipTv != null) {
                emptyTipTv.setText("暂无优惠券");
            }
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void initData() throws NullPointerException {
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_my_coupon;
    }

    /**
     * Unbinding nulls the bound views, which is why queryMyWalletSucess checks emptyView and
     * emptyTipTv. Because the binding object refuses a second unbind, this must run once per
     * initView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
