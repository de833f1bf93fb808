package com.garvirio.mobile.android.app.presenter;

import android.content.Context;

import com.android.httplib.BaseObserver;
import com.android.httplib.rxUtils.SwitchSchedulers;
import com.garvirio.mobile.android.app.bean.PayCostBean;
import com.garvirio.mobile.android.app.contract.ApplyInvoiceContract;
import com.garvirio.mobile.android.http.HttpRetrofit;
import com.garvirio.mobile.android.http.PostStringData;

import okhttp3.RequestBody;

/**
 * Both invoice requests take the same nine fields but go to different endpoints and report to
 * different view callbacks. Keep each argument list in step with its own PostStringData builder.
 */
public class ApplyInvoicePresenter implements ApplyInvoiceContract.Presenter {

    Context context;
    ApplyInvoiceContract.View view;

    public ApplyInvoicePresenter(Context context, ApplyInvoiceContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {

    }


    /**
     * 用户申请开票
     *
     * @param chargeOrderNo 订单号
     * @param invoiceTitle  发票抬头
     * @param taxNo         纳税人识别号
     * @param bankName      开户银行
     * @param bankAccount   银行账号
     * @param address       地址
     * @param phoneNo       联系电话
     * @param emailAddress  电子邮箱
     * @param remark        发票备注
     */
    @Override
    public void addWantInvoice(String chargeOrderNo, String invoiceTitle, String taxNo, String bankName, String bankAccount, String address, String phoneNo, String emailAddress, String remark) {
        // Arguments pass straight through in declared order and the builder reads them by
        // position. Swapping two String parameters still compiles but sends the wrong fields.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.addWantInvoice(chargeOrderNo, invoiceTitle, taxNo, bankName, bankAccount, address, phoneNo, emailAddress, remark));
        HttpRetrofit.getApiService().addWantInvoice(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<PayCostBean>(context, true) {
            @Override
            public void onSuccess(PayCostBean response) {
                // Only success reaches the view. Failures get just BaseObserver's default
                // handling.
                view.addWantInvoiceSucess(response);
            }
        });
    }

    /**
     * 用户申请开票
     *
     * @param chargeOrderNo 订单号
     * @param invoiceTitle  发票抬头
     * @param taxNo         纳税人识别号
     * @param bankName      开户银行
     * @param bankAccount   银行账号
     * @param address       地址
     * @param phoneNo       联系电话
     * @param emailAddress  电子邮箱
     * @param remark        发票备注
     */
    @Override
    public void addWantInvoiceForChargeOrder(String chargeOrderNo, String invoiceTitle, String taxNo, String bankName, String bankAccount, String address, String phoneNo, String emailAddress, String remark) {
        // Same fields as addWantInvoice, but built by addWantInvoiceForChargeOrder and posted to
        // its own endpoint.
        RequestBody requestBody = HttpRetrofit.getRequestBody(PostStringData.addWantInvoiceForChargeOrder(chargeOrderNo, invoiceTitle, taxNo, bankName, bankAccount, address, phoneNo, emailAddress, remark));
        HttpRetrofit.getApiService().addWantInvoiceForChargeOrder(requestBody).compose(SwitchSchedulers.applySchedulers()).subscribe(new BaseObserver<PayCostBean>(context, true) {
            @Override
            public void onSuccess(PayCostBean response) {
                view.addWantInvoiceForChargeOrderSucess(response);
            }
        });
    }
}
