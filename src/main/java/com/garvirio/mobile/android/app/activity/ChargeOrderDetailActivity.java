/*
 * Shows the details of a finished charging order. initView binds the views, sets the title and
 * back button, and reads the "orderNo" extra. It then asks the presenter to query that order. The
 * presenter reports back through queryChargeOrderDetailSucess, which fills the text fields, uses
 * placeholders for empty values, and hands the cost-detail rows to the list adapter. initView uses
 * the presenter, so setPresenter must have set it before initView runs.
 */
package com.garvirio.mobile.android.app.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.ChargeOrderDetailAdapter;
import com.garvirio.mobile.android.app.bean.ChargeOrderDetailBean;
import com.garvirio.mobile.android.app.contract.ChargeOrderDetailContract;
import com.garvirio.mobile.android.app.presenter.ChargeOrderDetailPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.view.MyListView;

public class ChargeOrderDetailActivity extends BaseActivity<ChargeOrderDetailContract.Presenter> implements ChargeOrderDetailContract.View {


    @BindView(R.id.orderNo_tv)
    TextView orderNoTv;
    @BindView(R.id.pileSn_tv)
    TextView pileSnTv;
    @BindView(R.id.power_station_name)
    TextView powerStationName;
    @BindView(R.id.chargingPeriod_tv)
    TextView chargingPeriodTv;
    @BindView(R.id.electricityAmount_tv)
    TextView electricityAmountTv;
    @BindView(R.id.cost_tv)
    TextView costTv;
    @BindView(R.id.listView)
    MyListView listView;

    String orderNo;

    ChargeOrderDetailAdapter adapter;

    ChargeOrderDetailPresenter presenter;

    @Override
    public void setPresenter(ChargeOrderDetailContract.Presenter presenter) {
        // A presenter is only created when the argument is null. A non-null argument is not stored
        // and leaves the field as it was.
        if (presenter == null) {
            this.presenter = new ChargeOrderDetailPresenter(this, this);
        }
    }


    @Override
    protected void setListener() {


    }

    @Override
    protected void initView() {

        ButterKnife.bind(this);


        setNaviTilte("充电完成");
        setLeftBtn(v -> onBackPressed());


        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
            // If the extra is absent, getStringExtra returns null and that null is passed on
            // unchanged.
            presenter.queryChargeOrderDetail(orderNo);
        }

        // The query is sent before the adapter exists, and the success callback uses the adapter.
        // The result therefore has to arrive after this line has run.
        adapter = new ChargeOrderDetailAdapter(this);
        listView.setAdapter(adapter);

    }


    @Override
    public void queryChargeOrderDetailSucess(ChargeOrderDetailBean chargeOrderDetailBean) {

        orderNoTv.setText(TextUtils.isEmpty(chargeOrderDetailBean.getOrderNo()) ? "--" : chargeOrderDetailBean.getOrderNo());
        powerStationName.setText(TextUtils.isEmpty(chargeOrderDetailBean.getStationName()) ? "--" : chargeOrderDetailBean.getStationName());
        pileSnTv.setText(TextUtils.isEmpty(chargeOrderDetailBean.getPileSn()) ? "--" : chargeOrderDetailBean.getPileSn());
        // TextUtils.isEmpty treats null and "" alike. For example, "45" becomes "45分钟", while a
        // missing value becomes "0分钟".
        chargingPeriodTv.setText(TextUtils.isEmpty(chargeOrderDetailBean.getChargingPeriod()) ? "0分钟" : chargeOrderDetailBean.getChargingPeriod() + "分钟");
        electricityAmountTv.setText(TextUtils.isEmpty(chargeOrderDetailBean.getElectricityAmount()) ? "0度" : chargeOrderDetailBean.getElectricityAmount() + "度");
        // For example, a cost of "12.5" shows as "合计：12.5元", and an empty cost shows as "合计：0元".
        costTv.setText(TextUtils.isEmpty(chargeOrderDetailBean.getCost()) ? "合计：0元" : "合计：" + chargeOrderDetailBean.getCost() + "元");
        adapter.setData(chargeOrderDetailBean.getCostDetail());
        // Without this call the list would keep showing its old rows after setData.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_charge_order_detail;

    }

    @Override
    protected void initData() throws NullPointerException {

    }

}
