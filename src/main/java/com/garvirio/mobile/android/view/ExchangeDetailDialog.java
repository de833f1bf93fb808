/*
 * Shows a payment breakdown for an exchange order. The caller fills in the variety id, order
 * amount and fee through setData on the shared instance. When the dialog starts, it reads the
 * stored user id and asks ExchangeDetailPresenter for the wallet. The queryMyWalletSucess callback
 * compares the balance with the fee and fills the amount fields, and the submit button hands the
 * same split to the registered onClickListener. setData must run before the wallet answer arrives
 * and before any submit, because both read those fields.
 */
package com.garvirio.mobile.android.view;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.MyWalletBean;
import com.garvirio.mobile.android.app.contract.ExchangeDetailContract;
import com.garvirio.mobile.android.app.presenter.ExchangeDetailPresenter;
import com.garvirio.mobile.android.util.SPUtils;

import java.text.DecimalFormat;

public class ExchangeDetailDialog extends DialogFragment implements ExchangeDetailContract.View{
    /**
     * Held statically so that getInstance returns the same dialog until onDestroy clears it.
     */
    public static ExchangeDetailDialog instance;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.bill_tv)
    TextView billTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.all_money_tv)
    TextView allMoneyTv;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    Unbinder unbinder;
    /**
     * Set by setData and passed back unchanged in the listener callback.
     */
    String varietyId;
    //订单金额
    String bill;
    //资费
    String money;
    //用户余额
    Float advanceCost;
    //保留2位小数
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Built by setPresenter from onCreateView and nulled in onDestroy; onStart dereferences it, so
     * it depends on onCreateView having run first.
     */
    ExchangeDetailPresenter presenter;
    /**
     * One shared instance is kept in a static field until the dialog is destroyed. Each setData
     * or setonClickListener call replaces the values from the previous use.
     */
    public static ExchangeDetailDialog getInstance(){
        if(instance == null){
            instance = new ExchangeDetailDialog();
        }
        return instance;
    }
    public ExchangeDetailDialog setData(String varietyId,String bill,String money){
        this.varietyId = varietyId;
        this.bill = bill;
        this.money = money;
        return this;
    }
    /**
     * Creates a presenter only when the argument is null. Because onCreateView passes the current
     * field, one is built on the first view creation and again after onDestroy has cleared it,
     * while an existing one is kept. A non-null argument is never stored.
     */
    @Override
    public void setPresenter(ExchangeDetailContract.Presenter presenter) {
        if(presenter == null){
            this.presenter = new ExchangeDetailPresenter(getActivity(),this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature is requested before the inflated layout is returned as the dialog's
        // content, which is the order Android requires for window features.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(true);
        View root = inflater.inflate(R.layout.dialog_for_exchange_detail, container, false);
        // ButterKnife fills the @BindView fields and wires the clicks; the returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this,root);
        setPresenter(presenter);
        return root;
    }
    @Override
    public void onStart(){
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setGravity(Gravity.CENTER);//可设置dialog的位置
        // The user id is read through SPUtils from "loginResult", defaulting to an empty string;
        // because the query runs on every onStart, the amounts are refreshed each time the dialog
        // starts.
        String userId = SPUtils.getStringParam(getActivity(),"loginResult","userId","");
        presenter.queryMyWallet(userId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogLoginGuide;
    }

    @Override
    public void queryMyWalletSucess(MyWalletBean bean) {
        //订单金额
        billTv.setText("-"+bill);
        //金额
        advanceCost = Float.valueOf(bean.getAdvanceCost());
        // If the balance is below the fee, the whole balance is deducted and the rest is due: a
        // fee of "50" with a balance of 30 shows "-￥30" (the bean's own string) and "￥20.00".
        // Otherwise the full fee is deducted: a fee of "50" with a balance of 80 shows "-￥50" and
        // "￥ 0". money must parse as a float, or Float.valueOf throws.
        if(advanceCost < Float.valueOf(money)){
            moneyTv.setText("-￥"+bean.getAdvanceCost());
            allMoneyTv.setText("￥"+df.format(Float.valueOf(money) - advanceCost));
        }else{
            moneyTv.setText("-￥"+money);
            allMoneyTv.setText("￥ 0");
        }
    }

    public interface onClickListener{
        public void onClick(String varietyId,String advancePrice,String remainingPrice,boolean isAllAdvance);
    }
    /**
     * Set by setonClickListener; while it is null, submit does nothing.
     */
    onClickListener listener;
    public ExchangeDetailDialog setonClickListener(onClickListener listener){
        this.listener = listener;
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter = null;
        // Clears the static field only if it still points at this dialog, so a newer instance
        // created in the meantime is kept.
        if (instance == this) {
            instance = null;
        }
    }

    @OnClick({R.id.img_close, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                getDialog().dismiss();
                break;
            case R.id.submit_btn:
                // advanceCost stays null until the wallet answer arrives, so a submit before then,
                // or with no listener, neither calls back nor dismisses.
                if(listener != null && advanceCost != null) {
                    if (advanceCost < Float.valueOf(money)) {
                        // Partial advance: a fee of "50" with a balance of 30 gives the listener
                        // "30.00", "20.00" and false, while a full advance passes money as given,
                        // "0" and true.
                        listener.onClick(varietyId,df.format(advanceCost) , df.format(Float.valueOf(money) - advanceCost), false);
                    }else{
                        listener.onClick(varietyId,money , "0", true);
                    }
                    getDialog().dismiss();
                }
                break;
        }
    }
    public ExchangeDetailDialog dissmiss(){
        getDialog().dismiss();
        return this;
    }
}
