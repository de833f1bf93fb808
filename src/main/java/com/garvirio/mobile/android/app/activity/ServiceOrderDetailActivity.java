/*
 * Shows the details of one service charge bill. initView reads chargeBillId from the Intent and
 * asks the presenter for the bill. The presenter hands the result to queryMyChargeBill, which
 * fills the time, type, shortened order number, begin and end times, cost, balance deduction and
 * status. Empty values show as "--" or as 0元.
 */
package com.garvirio.mobile.android.app.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.ServiceCostDetailBean;
import com.garvirio.mobile.android.app.contract.ServiceOrderDetailContract;
import com.garvirio.mobile.android.app.presenter.ServiceOrderDetailPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;

/**
 * 服务费详细
 */

public class ServiceOrderDetailActivity extends BaseActivity<ServiceOrderDetailContract.Presenter> implements ServiceOrderDetailContract.View{


    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.oderNo_tv)
    TextView oderNoTv;
    @BindView(R.id.begin_time_tv)
    TextView beginTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.cost_tv)
    TextView costTv;
    @BindView(R.id.balance_deduction_tv)
    TextView balanceDeductionTv;

    /**
     * Created in setPresenter only when the argument passed there is null; initView then uses it
     * without a check.
     */
    ServiceOrderDetailPresenter presenter;
    String chargeBillId;

    @Override
    public void setPresenter(ServiceOrderDetailContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new ServiceOrderDetailPresenter(this,this);
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte("服务费");
        setLeftBtn((view)->{
            onBackPressed();
        });
        if(getIntent()!=null){
            chargeBillId = getIntent().getStringExtra("chargeBillId");
            // The bill comes back through queryMyChargeBill.
            presenter.queryMyChargeBill(chargeBillId);
        }
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_service_order_detail;
    }

    @Override
    public void queryMyChargeBill(ServiceCostDetailBean bean) {
        timeTv.setText(TextUtils.isEmpty(bean.getCreateTime()) ? "--" : bean.getCreateTime());
        // Type codes "-1" and "4" both show 其它, and any unlisted code falls back to 服务费.
        if("1".equals(bean.getType())){//违章罚款
            typeTv.setText("违章罚款");
        }else if("2".equals(bean.getType())){//救援服务费
            typeTv.setText("救援服务费");
        }else if("3".equals(bean.getType())){//停车费
            typeTv.setText("停车费");
        }else if("-1".equals(bean.getType())){//其它
            typeTv.setText("其它");
        }else if("4".equals(bean.getType())){//其它
            typeTv.setText("其它");
        }else{
            typeTv.setText("服务费");
        }
        // Only the last 12 characters are shown: a 16-character number drops its first 4. A number
        // of 12 characters or fewer shows "--".
        if (!TextUtils.isEmpty(bean.getOrderNo()) && bean.getOrderNo().length() > 12) {
            oderNoTv.setText(bean.getOrderNo().substring(bean.getOrderNo().length() - 12));
        } else {
            oderNoTv.setText("--");
        }
        beginTimeTv.setText(TextUtils.isEmpty(bean.getFromTime()) ? "--" : bean.getFromTime());
        endTimeTv.setText(TextUtils.isEmpty(bean.getFinishTime()) ? "--" : bean.getFinishTime());
        // An empty cost or balance value is shown as 0元 instead of being left blank.
        costTv.setText(TextUtils.isEmpty(bean.getCost()) ? "费用：0元" : "费用："+bean.getCost()+"元");
        balanceDeductionTv.setText(TextUtils.isEmpty(bean.getBalancePaid()) ? "余额抵扣：0元" : "余额抵扣："+bean.getBalancePaid()+"元");
        // Only codes "1" to "3" set a label; any other status leaves the text as it was.
        if("1".equals(bean.getStatus())){
            status.setText("待支付");
        }else if("2".equals(bean.getStatus())){
            status.setText("已支付");
        }else if("3".equals(bean.getStatus())){
            status.setText("已关闭");
        }
    }
}
