/*
 * Wires RegistActivity's views and click handling. The constructor looks up each bound field from
 * a root view. For the four clickable views it also keeps its own reference and installs a
 * debouncing listener that forwards the click to onViewClicked. unbind reverses this once,
 * clearing the activity's fields and detaching those listeners.
 */
package com.garvirio.mobile.android.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a second call.
   */
  private RegistActivity target;

  /**
   * The four view fields keep the clickable views so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View view2131230816;

  private View view2131231041;

  private View view2131230818;

  private View view2131231426;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // With only the activity given, lookups start from its window's decor view, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_checkCode, "field 'etCheckCode'", EditText.class);
    // The lookup is required, so a missing id fails here. The view is then cast to Button and
    // stored both on the activity and in this binding.
    view = Utils.findRequiredView(source, R.id.btn_getCheckCode, "field 'btnGetCheckCode' and method 'onViewClicked'");
    target.btnGetCheckCode = Utils.castView(view, R.id.btn_getCheckCode, "field 'btnGetCheckCode'", Button.class);
    view2131230816 = view;
    // The debouncing listener drops repeat taps that arrive too quickly. It passes the tapped view
    // on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_display, "field 'ivPwdDisplay' and method 'onViewClicked'");
    target.ivPwdDisplay = Utils.castView(view, R.id.iv_pwd_display, "field 'ivPwdDisplay'", ImageView.class);
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitationCode, "field 'etInvitationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_regist, "field 'btnRegist' and method 'onViewClicked'");
    target.btnRegist = Utils.castView(view, R.id.btn_regist, "field 'btnRegist'", Button.class);
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkboxAgree = Utils.findRequiredViewAsType(source, R.id.checkbox_agree, "field 'checkboxAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    view2131231426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // A second unbind throws IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCheckCode = null;
    target.btnGetCheckCode = null;
    target.etPwd = null;
    target.ivPwdDisplay = null;
    target.etInvitationCode = null;
    target.btnRegist = null;
    target.checkboxAgree = null;
    target.tvUserAgreement = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131231426.setOnClickListener(null);
    view2131231426 = null;
  }
}
