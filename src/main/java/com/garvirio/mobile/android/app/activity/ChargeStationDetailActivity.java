/*
 * Shows one charging station's details. It reads the station id from the launching intent, asks
 * the presenter for that station's info, and fills in the name, location, opening time and two
 * prices when the result arrives in queryChargingStationInfoSucess. The grid adapter is created in
 * initView. It receives data only when the returned pile list is non-empty.
 */
package com.garvirio.mobile.android.app.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.ChargeStationDetailAdapter;
import com.garvirio.mobile.android.app.bean.ChargeStationDetailBean;
import com.garvirio.mobile.android.app.contract.ChargeStationDetailContract;
import com.garvirio.mobile.android.app.presenter.ChargeStationDetailPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.view.ExpandableHeightGridView;

public class ChargeStationDetailActivity extends BaseActivity<ChargeStationDetailContract.Presenter> implements ChargeStationDetailContract.View{


    @BindView(R.id.station_name_tv)
    TextView stationNameTv;
    @BindView(R.id.location_tv)
    TextView locationTv;
    @BindView(R.id.gridview)
    ExpandableHeightGridView gridview;
    @BindView(R.id.open_time_tv)
    TextView openTimeTv;
    @BindView(R.id.electric_charge_tv)
    TextView electricChargeTv;
    @BindView(R.id.service_charge_tv)
    TextView serviceChargeTv;

    ChargeStationDetailAdapter adapter;

    String stationId;

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_charge_station_detail;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    ChargeStationDetailPresenter presenter;
    /**
     * Creates the presenter only when the argument is null. A non-null argument leaves the field
     * as it was.
     */
    @Override
    public void setPresenter(ChargeStationDetailContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new ChargeStationDetailPresenter(this, this);
        }
    }

    /**
     * presenter is assigned only in setPresenter, so that method must have run before the query at
     * the end of this one.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte(R.string.charge_station_detail);

        setLeftBtn(view -> onBackPressed());

        // If the intent lacks the stationId extra, stationId stays null and is passed to the query
        // unchanged.
        if (getIntent() != null){
            stationId = getIntent().getStringExtra("stationId");
        }

        adapter = new ChargeStationDetailAdapter(this);
        gridview.setExpanded(true);
        gridview.setAdapter(adapter);


        presenter.queryChargingStationInfo(stationId);
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void queryChargingStationInfoSucess(ChargeStationDetailBean list) {
        // A null result leaves every view unchanged.
        if (list != null){
            stationNameTv.setText(list.getStationName());
            locationTv.setText(list.getLocation());
            openTimeTv.setText(list.getOpenTime());
            // Each price is concatenated with a per-unit suffix, so a null price shows as the text
            // null followed by the suffix.
            electricChargeTv.setText(list.getElectricCharge() + "元/度");
            serviceChargeTv.setText(list.getServiceCharge() + "元/度");

            // A null or empty pile list leaves whatever data the adapter already holds.
            if (list.getPileList() != null && list.getPileList().size() != 0){
                adapter.setData(list.getPileList());
            }

        }

    }
}
