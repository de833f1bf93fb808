/*
 * Lets the user pick a top-up amount from six fixed options and pay for it with WeChat or Alipay.
 * The grid's click handler keeps the checked flags in datas and the chosen amount in advanceCost
 * in step. Either payment row asks the presenter to create an advance-cost record, and the result
 * returns to submitAdvanceCostSucess, which branches on the pay style. WeChat needs a second
 * request, startPayment, whose result goes to WeixinPayUtil; Alipay goes straight to PayUtil.
 */
package com.garvirio.mobile.android.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.adapter.RechargeAdapter;
import com.garvirio.mobile.android.app.bean.PayCostBean;
import com.garvirio.mobile.android.app.bean.RechargeBean;
import com.garvirio.mobile.android.app.bean.WeiXinPayCostBean;
import com.garvirio.mobile.android.app.contract.RechargeContract;
import com.garvirio.mobile.android.app.presenter.RechargePresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.pay.PayUtil;
import com.garvirio.mobile.android.util.HttpUtil;
import com.garvirio.mobile.android.util.SPUtils;
import com.garvirio.mobile.android.view.ExpandableHeightGridView;
import com.garvirio.mobile.android.wxapi.WeixinPayUtil;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseActivity<RechargeContract.Presenter> implements RechargeContract.View {
    RechargePresenter presenter;

    RechargeAdapter adapter;
    Button button;
    @BindView(R.id.gridview)
    ExpandableHeightGridView gridview;
    @BindView(R.id.weixin_rl)
    RelativeLayout weixinRl;
    @BindView(R.id.alipay_rl)
    RelativeLayout alipayRl;
    /**
     * Chosen amount as a string. It is read by both payment paths and changes only through grid
     * clicks.
     */
    String advanceCost;
    String userId;

    List<RechargeBean> datas = new ArrayList<>();

    @Override
    public void setPresenter(RechargeContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new RechargePresenter(this, RechargeActivity.this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_recharge;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte("充值");
        setLeftBtn(v -> onBackPressed());
        // Defaults to "100" to match the first option, which starts out checked.
        advanceCost = 100 + "";

        userId = SPUtils.getStringParam(this, "loginResult", "userId", "");

        // Only the first entry starts checked, which keeps the grid in line with the default
        // advanceCost.
        datas.add(new RechargeBean("100", true));
        datas.add(new RechargeBean("200", false));
        datas.add(new RechargeBean("300", false));
        datas.add(new RechargeBean("500", false));
        datas.add(new RechargeBean("800", false));
        datas.add(new RechargeBean("1000", false));
        adapter = new RechargeAdapter(RechargeActivity.this);
        adapter.setData(datas);
        gridview.setExpanded(true);
        gridview.setAdapter(adapter);
        // A tap stores that option's amount and checks only that position. For example, tapping
        // index 2 sets advanceCost to "300" and unchecks the rest. notifyDataSetChanged then
        // redraws the grid.
        gridview.setOnItemClickListener((parent, view, position, id) -> {

            advanceCost = datas.get(position).getMoney();
            for (int i = 0; i < datas.size(); i++) {
                RechargeBean bean = datas.get(i);
                if (i == position) {
                    bean.setChecked(true);
                } else {
                    bean.setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        });

    }

    @Override
    protected void setListener() {

    }

    /**
     * paystyle echoes the string onViewClicked passed to submitAdvanceCost, so only "weixin" and
     * "alipay" reach here from this screen.
     */
    @Override
    public void submitAdvanceCostSucess(PayCostBean bean, String paystyle) {
        String payId = bean.getPayId();

        if ("weixin".equals(paystyle)) {
            String hostIp = HttpUtil.GetHostIp();
            // The WeChat merchant id comes from the "payparams" preferences and defaults to empty;
            // the host IP and current amount travel with the payId.
            presenter.startPayment(SPUtils.getStringParam(this, "payparams", "wx_mchId", ""), payId, hostIp, advanceCost, "示例出行预付款");
        } else if ("alipay".equals(paystyle)) {
            // Alipay needs no second request; PayUtil receives the payId and amount directly,
            // tagged "AdvanceCost".
            PayUtil payutil = new PayUtil(RechargeActivity.this, "AdvanceCost", userId);
            payutil.pay(RechargeActivity.this, "示例出行预付款", payId, advanceCost);
        }

    }

    /**
     * Second step of the WeChat path; the prepared payment data goes to WeixinPayUtil under the
     * same "AdvanceCost" tag.
     */
    @Override
    public void startPaymentSucess(WeiXinPayCostBean bean) {

        WeixinPayUtil util = new WeixinPayUtil(RechargeActivity.this, "AdvanceCost");
        util.weixinPay(bean);
    }

    /**
     * Both rows send the amount chosen at click time, so changing the selection afterward does not
     * affect a request already sent.
     */
    @OnClick({R.id.weixin_rl, R.id.alipay_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.weixin_rl:

                presenter.submitAdvanceCost(userId, advanceCost, "weixin");
                break;
            case R.id.alipay_rl:
                presenter.submitAdvanceCost(userId, advanceCost, "alipay");

                break;
        }
    }
}
