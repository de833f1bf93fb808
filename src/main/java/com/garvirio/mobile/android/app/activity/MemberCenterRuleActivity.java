/*
 * Shows the membership rules page in a web view inside a titled screen with a back button. The
 * page address is read from the "init" preferences under "vipRuleUrl" and loaded once when the
 * view is set up.
 */
package com.garvirio.mobile.android.app.activity;

import android.webkit.WebView;

import butterknife.BindView;

import com.garvirio.mobile.android.R;
import com.garvirio.mobile.android.app.contract.MemberCenterRuleContract;
import com.garvirio.mobile.android.app.presenter.MemberCenterRulePresenter;
import com.garvirio.mobile.android.mvp.base.BaseWebActivity;
import com.garvirio.mobile.android.util.SPUtils;

public class MemberCenterRuleActivity extends BaseWebActivity<MemberCenterRuleContract.Presenter> implements MemberCenterRuleContract.View {

    @Override
    public void setPresenter(MemberCenterRuleContract.Presenter presenter) {
        // Creates the presenter only when the passed value is null, and keeps it in
        // memberCenterRulePresenter.
        if (null == presenter) {
            memberCenterRulePresenter = new MemberCenterRulePresenter(this, this);
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.layout_for_member_center_rule;
    }

    @Override
    protected void initData() throws NullPointerException {

    }

    MemberCenterRulePresenter memberCenterRulePresenter;

    @BindView(R.id.webView)
    WebView webView;


    @Override
    protected void initView() {
        setLeftBtn(v -> {
            onBackPressed();
        });
        setNaviTilte("会员规则");

        String vipRuleUrl = SPUtils.getStringParam(this, "init", "vipRuleUrl", "");
        // Replaces the bound webView field with the view returned by initWebView for the weblayout
        // container, and that view is the one that loads the page.
        webView = initWebView(R.id.weblayout);
        webView.loadUrl(vipRuleUrl);
    }

    @Override
    protected void setListener() {

    }

}
