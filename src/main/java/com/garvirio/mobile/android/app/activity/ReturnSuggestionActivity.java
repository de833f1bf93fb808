/*
 * Shows a radio group of refund reasons and a remark box for one deposit refund application, whose
 * id comes in the intent extra returnDepositApplyId. Submitting maps the checked button to a
 * reason code and sends it with the trimmed remark through the presenter. On success the screen
 * thanks the user and closes.
 */
package com.garvirio.mobile.android.app.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.httplib.BToast;
import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.bean.InsertReturnDepositApplyReasonBean;
import com.garvirio.mobile.android.app.contract.ReturnSuggestionContract;
import com.garvirio.mobile.android.app.presenter.ReturnSuggestionPresenter;
import com.garvirio.mobile.android.mvp.base.BaseActivity;

/**
 * 退还押金原因: the reason for a deposit refund already applied for, with an optional remark.
 */
public class ReturnSuggestionActivity extends BaseActivity<ReturnSuggestionContract.Presenter> implements ReturnSuggestionContract.View {
    @BindView(R.id.reason_rg)
    RadioGroup reasonRg;
    @BindView(R.id.remark_et)
    EditText remarkEt;

    ReturnSuggestionPresenter presenter;
    String returnDepositApplyId;

    @Override
    public void setPresenter(ReturnSuggestionContract.Presenter presenter) {
        // onViewClicked uses the presenter built here, which happens when the argument is null.
        if (presenter == null) {
            this.presenter = new ReturnSuggestionPresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_for_return_suggestion;
    }

    @Override
    protected void initView() {
        setNaviTilte("退还原因");
        setLeftBtn(view -> onBackPressed());
        // Fields annotated with BindView stay null until this bind, so it must come before any use
        // of reasonRg or remarkEt.
        ButterKnife.bind(this);
        // Null when the caller set no such extra; it is passed to the presenter unchanged.
        returnDepositApplyId = getIntent().getStringExtra("returnDepositApplyId");
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.submit_btn)
    public void onViewClicked() {
        // getCheckedRadioButtonId gives -1 when no button is checked, which reasonType turns into
        // an empty string, so the toast below stops the submit before any request is made.
        String reasonType = reasonType(reasonRg.getCheckedRadioButtonId());
        if (TextUtils.isEmpty(reasonType)) {
            BToast.showToast(this, "请选择退还原因");
            return;
        }
        // The remark may be empty after trimming and is sent anyway; with the third reason checked
        // and the remark "  late ", the call gets "3" and "late".
        presenter.insertReturnDepositApplyReason(returnDepositApplyId, reasonType, remarkEt.getText().toString().trim());
    }

    /**
     * Reason type of a checked button, "" when none is checked.
     */
    private String reasonType(int checkedId) {
        switch (checkedId) {
            case R.id.reason_1_rb:
                return "1";
            case R.id.reason_2_rb:
                return "2";
            case R.id.reason_3_rb:
                return "3";
            case R.id.reason_4_rb:
                return "4";
            default:
                return "";
        }
    }

    @Override
    public void insertReturnDepositApplyReasonSucess(InsertReturnDepositApplyReasonBean response) {
        BToast.showToast(this, "提交成功，感谢您的反馈");
        finish();
    }
}
