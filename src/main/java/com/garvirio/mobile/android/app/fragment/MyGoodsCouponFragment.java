/*
 * Lists the user's shop coupons, which come from the shop-coupon part of the wallet response, and
 * opens the coupon detail screen for tapped items. initView binds the views, requests the wallet
 * for the stored user id, and then sets up the list and its click handler. queryMyWalletSucess
 * fills the adapter or shows the empty view with a no-shop-coupons tip. onDestroyView releases the
 * bindings, leaving the view fields null.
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
import com.garvirio.mobile.android.app.adapter.MyGoodsCouponAdapter;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.contract.MyGoodsCouponContract;
import com.garvirio.mobile.android.app.presenter.MyGoodsCouponPresenter;
import com.garvirio.mobile.android.mvp.base.BaseFragment;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.RecycleViewDivider;

/**
 * 门店券
 */
public class MyGoodsCouponFragment extends BaseFragment< MyGoodsCouponContract.Presenter > implements MyGoodsCouponContract.View{


    MyGoodsCouponPresenter presenter;

    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView      recyclerView;
    @BindView(R.id.iv_empty)
    ImageView         ivEmpty;
    @BindView(R.id.empty_tip_tv)
    TextView          emptyTipTv;
    @BindView(R.id.empty_view)
    RelativeLayout    emptyView;

    MyGoodsCouponAdapter myCouponAdapter;

    /**
     * A presenter is created only when the argument is null; initView calls queryMyWallet on this
     * field, so it must be set by then.
     */
    @Override
    public void setPresenter(MyGoodsCouponContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new MyGoodsCouponPresenter(getActivity(), this);
        }
    }

    @Override
    protected void initView(View view) {
        unbinder = ButterKnife.bind(this,view);


        // The user id defaults to the empty string when the "loginResult" preferences hold none.
        String userId = SPUtils.getStringParam(getActivity(), "loginResult", "userId", "");
        // The query is sent before the adapter exists, so the success callback must come after
        // initView returns.
        presenter.queryMyWallet(userId);
        myCouponAdapter = new MyGoodsCouponAdapter(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myCouponAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,
                                                              16, getResources().getColor(R.color.color_433)));
        // Only type id "2" opens the detail screen. The title joins the money value, "元" and the
        // variety name; for example, money 10 and name "X" give "10元X". Unlike the other coupon
        // list, the coupon count is passed too.
        myCouponAdapter.setOnClickListener(bean -> {
           if("2".equals(bean.getTypeId())){
               Intent intent = new Intent(getActivity(),ExchangeGoodsCouponDetailActivity.class);
               intent.putExtra("from","mine");
               intent.putExtra("title",bean.getMoney()+"元" +bean.getTicketVarietyName());
               intent.putExtra("couponsNum", bean.getCouponNum());
               intent.putExtra("couponsId", bean.getVarietyId());
               startActivity(intent);
           }
        });

    }

    @Override
    protected void initData() throws NullPointerException {
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_my_goods_coupon;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void queryMyWalletSucess(MyWalletBean myWalletBean) {
        // A null or empty shop-coupon list shows the empty view. The null checks cover a callback
        // that arrives after onDestroyView has cleared the bound fields.
        if(myWalletBean.getShopCoupons() !=null  && myWalletBean.getShopCoupons().size()!=0){
            if(emptyView!=null){
                emptyView.setVisibility(View.GONE);
            }
            myCouponAdapter.setData(myWalletBean.getShopCoupons());
        }else{
            if(emptyTipTv!=null){
                emptyTipTv.setText("暂无门店券");
            }
            if(emptyView!=null){
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }
}
