/*
 * Finds the phone field, the code field and the get-code button in GetCodeFragment's layout,
 * assigns them to its fields, and sends button clicks to onViewClicked. The button is also kept
 * here in btnGetCheckCodeView, so unbind can remove the click listener after the fragment's own
 * field has been cleared.
 */
package com.garvirio.mobile.android.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvirio.mobile.android.R;

public class GetCodeFragment_ViewBinding implements Unbinder {
  private GetCodeFragment target;

  private View btnGetCheckCodeView;

  @UiThread
  public GetCodeFragment_ViewBinding(final GetCodeFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_checkCode, "field 'etCheckCode'", EditText.class);
    // The view is found first and then cast, so one lookup serves both as the field value and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.btn_getCheckCode, "field 'btnGetCheckCode' and method 'onViewClicked'");
    target.btnGetCheckCode = Utils.castView(view, R.id.btn_getCheckCode, "field 'btnGetCheckCode'", Button.class);
    btnGetCheckCodeView = view;
    // ButterKnife's DebouncingOnClickListener drops further debounced clicks until the current one
    // has been posted back to the main thread, so a quick double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCodeFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCheckCode = null;
    target.btnGetCheckCode = null;

    // Removing the listener ends the listener's reference to the fragment through the captured
    // final target.
    btnGetCheckCodeView.setOnClickListener(null);
    btnGetCheckCodeView = null;
  }
}
