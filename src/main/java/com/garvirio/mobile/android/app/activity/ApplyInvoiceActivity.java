/*
 * Collects the invoice title, an optional taxpayer number, a phone number and an email address for
 * orders chosen elsewhere, checks them and asks the presenter to apply. initView reads the amount,
 * order numbers, fee and tag from the intent. The tag picks both the invoice content text and
 * which presenter call runs on submit. Either success callback sets RESULT_OK and closes the
 * screen.
 */
package com.garvirio.mobile.android.app.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.PayCostBean;
import com.garvirio.mobile.android.app.contract.ApplyInvoiceContract;
import com.garvirio.mobile.android.app.presenter.ApplyInvoicePresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;
import com.garvirio.mobile.android.util.SPUtils;

/**
 * Electronic invoice for the orders picked in the invoice list: extras "orderNos" (comma-joined),
 * "money", "invoiceCost" and "tag" ("charge" for charge orders). Returns RESULT_OK once applied.
 */
public class ApplyInvoiceActivity extends BaseActivity<ApplyInvoiceContract.Presenter> implements ApplyInvoiceContract.View {
    @BindView(R.id.title_type_rg)
    RadioGroup titleTypeRg;
    @BindView(R.id.invoice_title_et)
    EditText invoiceTitleEt;
    @BindView(R.id.tax_no_ll)
    LinearLayout taxNoLl;
    @BindView(R.id.tax_no_et)
    EditText taxNoEt;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.invoice_cost_tv)
    TextView invoiceCostTv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.email_et)
    EditText emailEt;
    ApplyInvoicePresenter presenter;
    private String userId;
    private String money;
    private String orderNos;
    private String tag;
    /**
     * The invoice content text, chosen from the tag in initView and also sent with the request.
     */
    private String content;

    @Override
    public void setPresenter(ApplyInvoiceContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new ApplyInvoicePresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_apply_invoice;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setNaviTilte("开具发票");
        setLeftBtn(view -> onBackPressed());
        // An empty string when no login data is saved.
        userId = SPUtils.getStringParam(this, "loginResult", "userId", "");
        money = getIntent().getStringExtra("money");
        orderNos = getIntent().getStringExtra("orderNos");
        tag = getIntent().getStringExtra("tag");
        String invoiceCost = getIntent().getStringExtra("invoiceCost");

        // Any tag other than "charge", a missing one included, gives the car-rental service text.
        content = "charge".equals(tag) ? "充电服务费" : "租车服务费";
        contentTv.setText("发票内容：" + content);
        moneyTv.setText("发票金额：" + money + "元");
        // An empty or missing fee hides the fee line instead of showing an empty amount.
        if (TextUtils.isEmpty(invoiceCost)) {
            invoiceCostTv.setVisibility(View.GONE);
        } else {
            invoiceCostTv.setText("开票费：" + invoiceCost + "元");
        }
        // Prefilled from the saved login mobile number; it stays editable and is not checked on
        // submit.
        phoneEt.setText(SPUtils.getStringParam(this, "loginResult", "mobile", ""));
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {
        // A personal title has no taxpayer number.
        titleTypeRg.setOnCheckedChangeListener((group, checkedId) ->
                taxNoLl.setVisibility(checkedId == R.id.personal_rb ? View.GONE : View.VISIBLE));
    }

    @OnClick(R.id.submit_btn)
    public void onViewClicked() {
        String title = invoiceTitleEt.getText().toString().trim();
        // Any checked button other than personal_rb counts as a company title, and so does the -1
        // returned when nothing is checked.
        boolean company = titleTypeRg.getCheckedRadioButtonId() != R.id.personal_rb;
        // A personal title sends an empty tax number, even if the hidden field still holds text.
        String taxNo = company ? taxNoEt.getText().toString().trim() : "";
        String phone = phoneEt.getText().toString().trim();
        String email = emailEt.getText().toString().trim();
        // Checks run in screen order and stop at the first failure, so only one toast shows.
        if (TextUtils.isEmpty(title)) {
            BToast.showToast(this, "请填写发票抬头");
            return;
        }
        if (company && TextUtils.isEmpty(taxNo)) {
            BToast.showToast(this, "请填写纳税人识别号");
            return;
        }
        if (TextUtils.isEmpty(email)) {
            BToast.showToast(this, "请填写接收邮箱");
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            BToast.showToast(this, "邮箱格式不正确");
            return;
        }
        // Taken from the saved login data, not from this screen; it is empty when not saved.
        String name = SPUtils.getStringParam(this, "loginResult", "realName", "");
        // Positions follow PostStringData's builders: title, content, value, name, phone, email,
        // order numbers, taxpayer number.
        if ("charge".equals(tag)) {
            presenter.addWantInvoiceForChargeOrder(userId, title, content, money, name, phone, email, orderNos, taxNo);
        } else {
            presenter.addWantInvoice(userId, title, content, money, name, phone, email, orderNos, taxNo);
        }
    }

    /**
     * The returned PayCostBean is not read; only RESULT_OK goes back to the caller.
     */
    @Override
    public void addWantInvoiceSucess(PayCostBean result) {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Same ending as the car-rental case: the bean is ignored and RESULT_OK is returned.
     */
    @Override
    public void addWantInvoiceForChargeOrderSucess(PayCostBean result) {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
